package stubs.server;

import com.google.gson.JsonObject;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.CancelRegReq;
import com.telralor.api1.tf.req.CheckInReq;
import com.telralor.api1.tf.req.ComplaintReq;
import com.telralor.api1.tf.req.FavorDrReq;
import com.telralor.api1.tf.req.FindSymptomReq;
import com.telralor.api1.tf.req.GDSearchReq;
import com.telralor.api1.tf.req.GetAvailableCloudDoctorsReq;
import com.telralor.api1.tf.req.GetBodyReq;
import com.telralor.api1.tf.req.GetCloudDoctorSchedulesReq;
import com.telralor.api1.tf.req.GetDeptsBySymptomReq;
import com.telralor.api1.tf.req.GetDeptsReq;
import com.telralor.api1.tf.req.GetDiagnosisReq;
import com.telralor.api1.tf.req.GetDoctorEvaluationsReq;
import com.telralor.api1.tf.req.GetDrReq;
import com.telralor.api1.tf.req.GetFavorDrsReq;
import com.telralor.api1.tf.req.GetNoticeReq;
import com.telralor.api1.tf.req.GetRegDatesReq;
import com.telralor.api1.tf.req.GetRegReq;
import com.telralor.api1.tf.req.GetSymptomReq;
import com.telralor.api1.tf.req.GetVisitsReq;
import com.telralor.api1.tf.req.RegPointReq;
import com.telralor.api1.tf.req.RegPointsReq;
import com.telralor.api1.tf.req.RegSignInReq;
import com.telralor.api1.tf.req.RegTargetsReq;
import com.telralor.api1.tf.resp.BodyDto;
import com.telralor.api1.tf.resp.CancelRegResp;
import com.telralor.api1.tf.resp.CheckInResp;
import com.telralor.api1.tf.resp.CloudDoctorDto;
import com.telralor.api1.tf.resp.CloudDoctorScheduleDto;
import com.telralor.api1.tf.resp.ComplaintResp;
import com.telralor.api1.tf.resp.DeptDto;
import com.telralor.api1.tf.resp.DeptOutput;
import com.telralor.api1.tf.resp.DeptOutputDto;
import com.telralor.api1.tf.resp.DoctorDto;
import com.telralor.api1.tf.resp.DoctorEvaluationDto;
import com.telralor.api1.tf.resp.DoctorOutput;
import com.telralor.api1.tf.resp.FavorDrResp;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.api1.tf.resp.FindSymptomResp;
import com.telralor.api1.tf.resp.GDSearchResp;
import com.telralor.api1.tf.resp.GetAvailableCloudDoctorsResp;
import com.telralor.api1.tf.resp.GetBodyResp;
import com.telralor.api1.tf.resp.GetCloudDoctorSchedulesResp;
import com.telralor.api1.tf.resp.GetDeptsBySymptomResp;
import com.telralor.api1.tf.resp.GetDeptsResp;
import com.telralor.api1.tf.resp.GetDiagnosisResp;
import com.telralor.api1.tf.resp.GetDoctorEvaluationsResp;
import com.telralor.api1.tf.resp.GetDrResp;
import com.telralor.api1.tf.resp.GetFavorDrsResp;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.GetRegDatesResp;
import com.telralor.api1.tf.resp.GetRegResp;
import com.telralor.api1.tf.resp.GetSymptomResp;
import com.telralor.api1.tf.resp.GetVisitsResp;
import com.telralor.api1.tf.resp.RegFeeDetailDto;
import com.telralor.api1.tf.resp.RegPointDto;
import com.telralor.api1.tf.resp.RegPointResp;
import com.telralor.api1.tf.resp.RegPointsResp;
import com.telralor.api1.tf.resp.RegSignInResp;
import com.telralor.api1.tf.resp.RegTargetDto;
import com.telralor.api1.tf.resp.RegTargetsResp;
import com.telralor.api1.tf.resp.ScheduleDetailDto;
import com.telralor.api1.tf.resp.ScheduleDto;
import com.telralor.api1.tf.resp.StopScheduleDto;
import com.telralor.api1.tf.resp.SymptomDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import stubs.server.Store.Order;
import stubs.server.Store.Patient;
import stubs.server.Store.Point;
import stubs.server.Store.Reg;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.BOOKED;
import static stubs.server.Store.CANCELLED;
import static stubs.server.Store.FAILED;
import static stubs.server.Store.ORDER_NOT_PAID;
import static stubs.server.Store.PAID;
import static stubs.server.Store.REFUNDED;
import static stubs.server.Store.REG;
import static stubs.server.Store.UNPAID;
import static stubs.server.Store.endTs;
import static stubs.server.Store.err;
import static stubs.server.Store.money;
import static stubs.server.Store.notFound;
import static stubs.server.Store.startTs;

/**
 * Backend stand-in: departments, doctors and their schedules (seed day offsets), outpatient and cloud
 * registration with places that are taken and given back, favourites, doctor reviews, symptom guide.
 */
final class Registrations {
    private final Store s;
    /** Favourite doctors per user id. */
    private final Map<Integer, Set<Long>> favors = new HashMap<>();
    /** Reviews patients wrote through the app, newest first. */
    private final List<JsonObject> added = new ArrayList<>();

    Registrations(Store s) {
        this.s = s;
        JsonObject levels = s.seed.getAsJsonObject("levels");
        for (JsonObject d : s.list("depts")) {
            s.addPoints("D", 0, Store.num(d, "deptId"), Store.num(d, "deptId"), 0, Store.ints(d, "days"), Store.strs(d, "noons"),
                    (int) Store.num(d, "places"), s.rows(d, "fee"), "0", "普通号", false);
        }
        for (JsonObject dr : s.list("doctors")) {
            long id = Store.num(dr, "drId");
            List<Integer> days = Store.ints(dr, "days");
            for (JsonObject stop : s.list("stops")) if (Store.num(stop, "drId") == id) days.remove(Integer.valueOf((int) Store.num(stop, "day")));
            String level = String.valueOf(Store.num(dr, "level"));
            s.addPoints("P", 1, id, Store.num(dr, "deptId"), id, days, Store.strs(dr, "noons"), (int) Store.num(dr, "places"),
                    s.rows(dr, "fee"), level, s.str(levels, level), false);
            JsonObject c = dr.getAsJsonObject("cloud");
            if (c != null) {
                List<String[]> fee = new ArrayList<>();
                fee.add(new String[] {"线上咨询费", s.str(c, "fee")});
                s.addPoints("C", 1, id, Store.num(dr, "deptId"), id, Store.ints(c, "days"), Store.strs(c, "noons"), (int) Store.num(c, "places"),
                        fee, level, s.str(levels, level), true);
            }
        }
    }

    JsonObject dept(long id) {
        JsonObject d = s.find("depts", "deptId", String.valueOf(id));
        if (d == null) throw notFound("科室");
        return d;
    }

    JsonObject doctor(long id) {
        JsonObject d = s.find("doctors", "drId", String.valueOf(id));
        if (d == null) throw notFound("医生");
        return d;
    }

    private String level(JsonObject dr) {
        return s.str(s.seed.getAsJsonObject("levels"), String.valueOf(Store.num(dr, "level")));
    }

    /** Average review score of a doctor ("4.5"), or "" without reviews. */
    String score(long drId) {
        int n = 0, sum = 0;
        for (JsonObject e : reviews(drId)) {
            n++;
            sum += Store.num(e, "score");
        }
        return n == 0 ? "" : String.format(java.util.Locale.US, "%.1f", (double) sum / n);
    }

    /** Seed reviews plus those patients wrote through the app, newest first. */
    List<JsonObject> reviews(long drId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : added) if (Store.num(e, "drId") == drId) l.add(e);
        for (JsonObject e : s.list("doctorEvaluations")) if (Store.num(e, "drId") == drId) l.add(e);
        return l;
    }

    void addReview(long drId, String content, String phone, int score) {
        JsonObject e = new JsonObject();
        e.addProperty("drId", drId);
        e.addProperty("content", content == null ? "" : content);
        e.addProperty("phone", phone);
        e.addProperty("score", score);
        e.addProperty("time", Store.now());
        added.add(0, e);
    }

    private List<Point> pointsOf(int targetType, long targetId, boolean cloud) {
        List<Point> l = new ArrayList<>();
        for (Point p : s.points.values()) {
            if (p.targetType == targetType && p.targetId == targetId && p.cloud == cloud) l.add(p);
        }
        return l;
    }

    private static int remaining(List<Point> points, String date) {
        int n = 0;
        String now = Store.now();
        for (Point p : points) if ((date == null || date.equals(p.date)) && endTs(p).compareTo(now) > 0) n += p.places - p.booked;
        return n;
    }

    // ---------------------------------------------------------------- hospital structure

    DeptDto deptDto(JsonObject d) {
        DeptDto dto = new DeptDto();
        dto.setDeptId(Store.num(d, "deptId"));
        dto.setDeptName(s.str(d, "deptName"));
        dto.setHospId(s.hospId);
        dto.setHisDeptId(s.str(d, "hisDeptId"));
        dto.setLocation(s.str(d, "location"));
        dto.setDeptDesc(s.str(d, "deptDesc"));
        dto.setNotice(s.str(d, "notice"));
        return dto;
    }

    public GetDeptsResp getDepts(GetDeptsReq req) {
        List<DeptDto> l = new ArrayList<>();
        for (JsonObject d : s.list("depts")) l.add(deptDto(d));
        GetDeptsResp r = new GetDeptsResp();
        r.setDepts(l);
        return r;
    }

    /** With a department: its notice and the hospital's registration notice; without: the check notice. Cloud notices always. */
    public GetNoticeResp getNotice(GetNoticeReq req) {
        JsonObject h = s.hospital();
        String notice = s.str(h, "regNotice");
        JsonObject d = req.isSetDeptId() ? s.find("depts", "deptId", req.getDeptId()) : null;
        if (d == null) notice = s.str(h, "checkNotice");
        else if (!s.str(d, "notice").isEmpty()) notice = s.str(d, "notice") + "\n" + notice;
        GetNoticeResp r = new GetNoticeResp();
        r.setNotice(notice);
        r.setCloudNotice(s.str(h, "cloudNotice"));
        r.setNoticeConsent(s.str(h, "cloudConsent"));
        return r;
    }

    private RegTargetDto target(JsonObject dept, JsonObject dr, int remaining) {
        RegTargetDto t = new RegTargetDto();
        t.setDeptId(s.str(dept, "deptId"));
        t.setDeptName(s.str(dept, "deptName"));
        t.setRmngNum(remaining);
        if (dr == null) {
            t.setTargetType("0");
            t.setTargetId(s.str(dept, "deptId"));
            t.setName(s.str(dept, "deptName") + "普通门诊");
            t.setDesc(s.str(dept, "deptDesc"));
            t.setLevelName("普通号");
            t.setFee(money(feeOf(s.rows(dept, "fee"))));
            return t;
        }
        t.setTargetType("1");
        t.setTargetId(s.str(dr, "drId"));
        t.setName(s.str(dr, "name"));
        t.setGender(s.str(dr, "gender"));
        t.setHeaderUrl("");
        t.setLevelName(level(dr));
        t.setRemark(s.str(dr, "remark"));
        t.setDesc(s.str(dr, "desc"));
        t.setEvaluation(score(Store.num(dr, "drId")));
        t.setFee(money(feeOf(s.rows(dr, "fee"))));
        t.setTotalVisited((int) Store.num(dr, "visits"));
        return t;
    }

    private static double feeOf(List<String[]> rows) {
        double t = 0;
        for (String[] r : rows) t += Double.parseDouble(r[1]);
        return t;
    }

    /**
     * Targets of a department (its general clinic and its doctors), or doctors found by name: by date
     * (targetType 0) only those with places on scheduleDate, by doctor (1) all, with their remaining
     * places; doctor levels filter; paged.
     */
    public RegTargetsResp regTargets(RegTargetsReq req) {
        List<JsonObject> doctors = new ArrayList<>();
        JsonObject dept = null;
        if (req.isSetSearchKey()) {
            for (JsonObject dr : s.list("doctors")) if (s.str(dr, "name").contains(req.getSearchKey())) doctors.add(dr);
        } else {
            dept = req.getDeptId() > 0 ? dept(req.getDeptId()) : s.find("depts", "hisDeptId", req.getHisDeptId());
            if (dept == null) throw notFound("科室");
            for (JsonObject dr : s.list("doctors")) if (Store.num(dr, "deptId") == Store.num(dept, "deptId")) doctors.add(dr);
        }
        String date = req.getTargetType() == 0 && req.isSetScheduleDate() ? req.getScheduleDate() : null;
        List<RegTargetDto> all = new ArrayList<>();
        if (dept != null && (date == null || !pointsOn(pointsOf(0, Store.num(dept, "deptId"), false), date).isEmpty())) {
            all.add(target(dept, null, remaining(pointsOf(0, Store.num(dept, "deptId"), false), date)));
        }
        for (JsonObject dr : doctors) {
            if (req.isSetDocLevels() && !req.getDocLevels().contains(String.valueOf(Store.num(dr, "level")))) continue;
            List<Point> points = pointsOf(1, Store.num(dr, "drId"), false);
            if (date != null && pointsOn(points, date).isEmpty()) continue;
            all.add(target(dept(Store.num(dr, "deptId")), dr, remaining(points, date)));
        }
        Page[] page = new Page[1];
        RegTargetsResp r = new RegTargetsResp();
        r.setRegTargets(Store.page(all, req.getPage(), page));
        r.setPage(page[0]);
        r.setHospId(String.valueOf(s.hospId));
        r.setServiceCode(Content.serviceCode(s));
        return r;
    }

    private static List<Point> pointsOn(List<Point> points, String date) {
        List<Point> l = new ArrayList<>();
        for (Point p : points) if (p.date.equals(date)) l.add(p);
        return l;
    }

    private List<RegFeeDetailDto> fees(List<String[]> rows) {
        List<RegFeeDetailDto> l = new ArrayList<>();
        for (String[] f : rows) {
            RegFeeDetailDto d = new RegFeeDetailDto();
            d.setName(f[0]);
            d.setFee(f[1]);
            l.add(d);
        }
        return l;
    }

    /** Time points of one target between startDate and endDate (yyyyMMdd[HHmm]), keyed by date. */
    public RegPointsResp regPoints(RegPointsReq req) {
        String from = Store.ymd(req.getStartDate()), to = Store.ymd(req.getEndDate());
        Map<String, List<RegPointDto>> map = new TreeMap<>();
        for (Point p : pointsOf(req.getTargetType(), req.getTargetId(), false)) {
            if ((from != null && p.date.compareTo(from) < 0) || (to != null && p.date.compareTo(to) > 0)) continue;
            if (req.isSetRegLevelId() && !req.getRegLevelId().equals(p.levelId)) continue;
            JsonObject d = dept(p.deptId);
            RegPointDto dto = new RegPointDto();
            dto.setPointId(p.id);
            dto.setPointDate(p.date);
            dto.setPointName(s.pointName(p));
            dto.setPointType("1");
            dto.setStartTime(startTs(p));
            dto.setEndTime(endTs(p));
            dto.setDeptId(s.str(d, "deptId"));
            dto.setDeptName(s.str(d, "deptName"));
            dto.setBranchName("");
            dto.setRegLevelId(p.levelId);
            dto.setRegLevelName(p.levelName);
            dto.setRmngNum(String.valueOf(p.places - p.booked));
            dto.setTotalFee(money(Store.total(p)));
            dto.setRegFeeDetails(fees(p.fees));
            if (!map.containsKey(p.date)) map.put(p.date, new ArrayList<RegPointDto>());
            map.get(p.date).add(dto);
        }
        RegPointsResp r = new RegPointsResp();
        r.setRegPoints(map);
        return r;
    }

    private static boolean active(Reg g) {
        int st = g.order.status;
        return st == UNPAID || st == PAID || st == BOOKED;
    }

    /** Books a time point (outpatient or cloud) for a patient with a bound card; a fee makes it wait for payment. */
    public RegPointResp regPoint(RegPointReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        Point pt = s.points.get(req.getPointId());
        if (pt == null) throw notFound("号源");
        if (p.cards.isEmpty()) throw err(BAD_REQUEST, "请先为就诊人绑定就诊卡");
        if (endTs(pt).compareTo(Store.now()) <= 0) throw err(FAILED, "该时段已结束，请选择其他时段");
        if (pt.places - pt.booked <= 0) throw err(FAILED, "该时段号源已约满");
        for (Reg g : s.regs.values()) {
            if (g.patientId != p.id || !active(g)) continue;
            if (g.order.status == UNPAID) throw err(ORDER_NOT_PAID, "您有一笔挂号订单尚未支付，请先支付或取消");
            if (g.point.date.equals(pt.date) && g.point.deptId == pt.deptId) throw err(BAD_REQUEST, "同一就诊人同一天同一科室限约1个号");
        }
        Reg g = new Reg();
        g.id = s.nextId();
        g.userId = u.id;
        g.patientId = p.id;
        g.point = pt;
        g.regType = pt.cloud ? 2 : 1;
        g.regNo = "R" + g.id;
        g.created = Store.now();
        g.queueNo = ++pt.booked;
        g.order = s.order(REG, u, p.id, Store.total(pt), s.str(dept(pt.deptId), "deptName") + (pt.cloud ? "线上咨询" : "挂号"), g);
        s.regs.put(g.id, g);
        s.push(u.id, g.order.status == UNPAID ? "挂号待支付" : "预约成功", (g.order.status == UNPAID ? "挂号待支付：" : "预约成功：") + p.name + " " + s.str(dept(pt.deptId), "deptName") + " " + pt.date + " " + s.pointName(pt),
                "category", "1", "subCategory", "0", "regId", String.valueOf(g.id), "orderId", String.valueOf(g.order.id),
                "status", String.valueOf(g.order.status), "patientId", String.valueOf(p.id), "patientName", p.name,
                "dept", s.str(dept(pt.deptId), "deptName"), "docName", pt.drId > 0 ? s.str(doctor(pt.drId), "name") : "",
                "medicalTime", startTs(pt), "pointName", s.pointName(pt), "fee", money(g.order.fee));
        RegPointResp r = new RegPointResp();
        r.setRegId(String.valueOf(g.id));
        r.setOrderId(String.valueOf(g.order.id));
        r.setHospId(String.valueOf(s.hospId));
        r.setTotalFee(money(g.order.fee));
        r.setSumFee(money(g.order.fee));
        r.setPubFee("0.00");
        r.setDiscount("0.00");
        r.setExpireTime(g.order.expire == null ? Store.now() : g.order.expire);
        return r;
    }

    Reg reg(User u, long regId) {
        Reg g = s.regs.get(regId);
        if (g == null || g.userId != u.id) throw notFound("挂号记录");
        return g;
    }

    /** Status as the app shows it: the order status, or 102 once checked in. */
    static int status(Reg g) {
        return g.checkedIn && (g.order.status == PAID || g.order.status == BOOKED) ? 102 : g.order.status;
    }

    /** The registration's own state: 1 to be visited, 2 visited (its time is over), 3 cancelled, 4 refunded. */
    static String regStatus(Reg g) {
        int st = g.order.status;
        if (st == REFUNDED) return "4";
        if (st != PAID && st != BOOKED && st != UNPAID) return "3";
        return st != UNPAID && endTs(g.point).compareTo(Store.now()) < 0 ? "2" : "1";
    }

    /** Cloud visit state: 0 to pay, 1 waiting, 2 in progress, 3 done, 4 cancelled, 5 refunded. */
    static int cloudStatus(Reg g) {
        int st = g.order.status;
        if (st == UNPAID) return 0;
        if (st == REFUNDED) return 5;
        if (st != PAID && st != BOOKED) return 4;
        String now = Store.now();
        return startTs(g.point).compareTo(now) > 0 ? 1 : endTs(g.point).compareTo(now) > 0 ? 2 : 3;
    }

    public GetRegResp getReg(GetRegReq req) {
        User u = s.user(req.getHeader());
        Reg g = reg(u, req.getRegId());
        Patient p = s.patients.get(g.patientId);
        JsonObject d = dept(g.point.deptId);
        GetRegResp r = new GetRegResp();
        r.setRegId(String.valueOf(g.id));
        r.setRegNo(g.regNo);
        r.setOrderId(String.valueOf(g.order.id));
        r.setOrderNo(g.order.no);
        int st = status(g);
        r.setOrderStatus(String.valueOf(st));
        r.setOrderStatusName(Store.statusName(st));
        r.setRegStatus(regStatus(g));
        r.setHospId(String.valueOf(s.hospId));
        r.setServiceCode(Content.serviceCode(s));
        r.setDeptName(s.str(d, "deptName"));
        r.setDeptLocation(s.str(d, "location"));
        r.setDrName(g.point.drId > 0 ? s.str(doctor(g.point.drId), "name") : "");
        r.setMedDate(startTs(g.point));
        r.setPointName(s.pointName(g.point));
        r.setQueueNo(g.queueNo);
        r.setFee(money(g.order.fee));
        r.setSumFee(money(g.order.fee));
        r.setPubFee("0.00");
        r.setDiscount("0.00");
        r.setRegFeeDetails(fees(g.point.fees));
        r.setIsNeedPay(g.order.fee > 0.0001 ? 1 : 0);
        if (g.order.expire != null) r.setOutTime(g.order.expire);
        r.setIsCloudVisit(g.regType == 2 ? 1 : 0);
        r.setCloudStatus(cloudStatus(g));
        r.setComplaintStatus(g.complaint == null ? 0 : 1);
        if (p != null) {
            r.setPatientId(String.valueOf(p.id));
            r.setPatientName(p.name);
            r.setPatientHead(p.head);
            r.setGender(p.gender < 0 ? "" : String.valueOf(p.gender));
            Store.Card c = s.card(p, null);
            r.setCardNo(c == null ? "" : c.markNo);
            r.setBarCode(c == null ? "" : c.markNo);
        }
        return r;
    }

    /** Cancels a registration by its order: unpaid or free ones are cancelled, paid ones refunded. */
    public CancelRegResp cancelReg(CancelRegReq req) {
        User u = s.user(req.getHeader());
        Order o = s.order(u, req.getOrderId());
        if (!(o.ref instanceof Reg)) throw notFound("挂号订单");
        Reg g = (Reg) o.ref;
        if (g.checkedIn) throw err(BAD_REQUEST, "已签到候诊，无法取消");
        if (!active(g)) throw err(BAD_REQUEST, "当前挂号状态不能取消");
        if (o.status == PAID && startTs(g.point).compareTo(Store.now()) <= 0) throw err(BAD_REQUEST, "就诊时段已开始，无法退号");
        if (o.status == PAID) {
            o.status = REFUNDED;
            o.refundedAt = Store.now();
        } else {
            o.status = CANCELLED;
        }
        s.release(o);
        Patient p = s.patients.get(g.patientId);
        s.push(u.id, o.status == REFUNDED ? "已退号" : "预约已取消", (o.status == REFUNDED ? "已退号，挂号费将原路退回：" : "预约已取消：") + (p == null ? "" : p.name) + " " + s.str(dept(g.point.deptId), "deptName"),
                "category", "1", "subCategory", "2", "regId", String.valueOf(g.id), "status", String.valueOf(o.status),
                "dept", s.str(dept(g.point.deptId), "deptName"), "medicalTime", startTs(g.point));
        return new CancelRegResp();
    }

    private void checkIn(Reg g) {
        if (!g.point.date.equals(s.day(0))) throw err(BAD_REQUEST, "仅可在就诊当天签到");
        if (g.order.status != PAID && g.order.status != BOOKED) throw err(BAD_REQUEST, "挂号未支付或已取消，不能签到");
        g.checkedIn = true;
    }

    public CheckInResp checkIn(CheckInReq req) {
        checkIn(reg(s.user(req.getHeader()), req.getRegId()));
        return new CheckInResp();
    }

    /** Signs in every registration of the account that is for today and paid or booked. */
    public RegSignInResp regSignIn(RegSignInReq req) {
        User u = s.user(req.getHeader());
        int n = 0;
        for (Reg g : s.regs.values()) {
            if (g.userId == u.id && !g.checkedIn && g.point.date.equals(s.day(0)) && (g.order.status == PAID || g.order.status == BOOKED)) {
                checkIn(g);
                n++;
            }
        }
        if (n == 0) throw err(BAD_REQUEST, "今日没有可签到的挂号");
        return new RegSignInResp();
    }

    public GetDiagnosisResp getDiagnosis(GetDiagnosisReq req) {
        User u = s.user(req.getHeader());
        for (Reg g : s.regs.values()) if (g.userId == u.id && g.regNo.equals(req.getRegNo())) return new GetDiagnosisResp();
        throw notFound("就诊记录");
    }

    /** Dates with places; the response carries only the header, so it answers whether any exist. */
    public GetRegDatesResp getRegDates(GetRegDatesReq req) {
        List<Point> l = req.getTargetType() == 1 ? pointsOf(1, req.getDocId(), false) : pointsOf(0, req.getDeptId(), false);
        if (remaining(l, null) <= 0) throw err(FAILED, "暂无可预约日期");
        return new GetRegDatesResp();
    }

    /** The department's timetable between two dates: half-days per doctor and stop notices. */
    public GetVisitsResp getVisits(GetVisitsReq req) {
        String from = Store.ymd(req.getStartDate()), to = Store.ymd(req.getEndDate());
        List<ScheduleDto> schedules = new ArrayList<>();
        List<StopScheduleDto> stops = new ArrayList<>();
        for (JsonObject dr : s.list("doctors")) {
            if (req.getDeptId() > 0 && Store.num(dr, "deptId") != req.getDeptId()) continue;
            Map<String, Set<String>> days = new TreeMap<>();
            for (Point p : pointsOf(1, Store.num(dr, "drId"), false)) {
                if ((from != null && p.date.compareTo(from) < 0) || (to != null && p.date.compareTo(to) > 0)) continue;
                if (!days.containsKey(p.date)) days.put(p.date, new LinkedHashSet<String>());
                days.get(p.date).add(s.str(s.seed.getAsJsonObject("noonNames"), p.noon));
            }
            ScheduleDto sd = new ScheduleDto();
            sd.setOperatorName(s.str(dr, "name"));
            List<ScheduleDetailDto> details = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : days.entrySet()) {
                ScheduleDetailDto dd = new ScheduleDetailDto();
                dd.setSchDate(e.getKey());
                dd.setSchSummary(String.join("&", e.getValue()));
                details.add(dd);
            }
            sd.setDetails(details);
            schedules.add(sd);
            for (JsonObject stop : s.list("stops")) {
                String day = s.day((int) Store.num(stop, "day"));
                if (Store.num(stop, "drId") != Store.num(dr, "drId") || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
                StopScheduleDto st = new StopScheduleDto();
                st.setOperatorName(s.str(dr, "name"));
                st.setStopInfo(s.str(dr, "name") + "&" + day.substring(4, 6) + "月" + day.substring(6) + "日&" + s.str(stop, "info"));
                stops.add(st);
            }
        }
        GetVisitsResp r = new GetVisitsResp();
        r.setSchedules(schedules);
        r.setStopSchedules(stops);
        return r;
    }

    // ---------------------------------------------------------------- doctors

    public GetDrResp getDr(GetDrReq req) {
        JsonObject dr = req.getDrId() > 0 ? doctor(req.getDrId()) : s.find("doctors", "drId", req.getHisDrId());
        if (dr == null) throw notFound("医生");
        long id = Store.num(dr, "drId");
        GetDrResp r = new GetDrResp();
        r.setDocId(String.valueOf(id));
        r.setName(s.str(dr, "name"));
        r.setDeptName(s.str(dept(Store.num(dr, "deptId")), "deptName"));
        r.setDesc(s.str(dr, "desc"));
        r.setRemark(s.str(dr, "remark"));
        r.setGender(s.str(dr, "gender"));
        r.setHeadImg("");
        r.setHospId(s.hospId);
        r.setLevelName(level(dr));
        r.setTotalVisits(String.valueOf(Store.num(dr, "visits")));
        r.setEvalScores(score(id));
        // The header carries the user id even on calls sent without a token.
        Set<Long> f = req.getHeader() != null && req.getHeader().getUserId() > 0 ? favors.get((int) req.getHeader().getUserId()) : null;
        r.setIsFavor(f != null && f.contains(id) ? "1" : "0");
        return r;
    }

    public GetDoctorEvaluationsResp getDoctorEvaluations(GetDoctorEvaluationsReq req) {
        doctor(req.getDoctorId());
        List<DoctorEvaluationDto> all = new ArrayList<>();
        for (JsonObject e : reviews(req.getDoctorId())) {
            DoctorEvaluationDto d = new DoctorEvaluationDto();
            d.setEvaluationContent(s.str(e, "content"));
            d.setPatientPhoneNo(s.str(e, "phone"));
            d.setScore((int) Store.num(e, "score"));
            d.setTimeCreated(e.has("time") ? s.str(e, "time") : s.text("@" + Store.num(e, "day") + "T10:00"));
            all.add(d);
        }
        Page[] page = new Page[1];
        GetDoctorEvaluationsResp r = new GetDoctorEvaluationsResp();
        r.setEvaluations(Store.page(all, req.getPage(), page));
        r.setPage(page[0]);
        return r;
    }

    /** operType "1" adds the doctor to the account's favourites, "0" removes him. */
    public FavorDrResp favorDr(FavorDrReq req) {
        User u = s.user(req.getHeader());
        doctor(req.getDrId());
        if (!favors.containsKey(u.id)) favors.put(u.id, new LinkedHashSet<Long>());
        if ("1".equals(req.getOperType())) favors.get(u.id).add(req.getDrId());
        else if ("0".equals(req.getOperType())) favors.get(u.id).remove(req.getDrId());
        else throw err(BAD_REQUEST, "操作类型不正确");
        return new FavorDrResp();
    }

    public GetFavorDrsResp getFavorDrs(GetFavorDrsReq req) {
        User u = s.user(req.getHeader());
        List<DoctorDto> l = new ArrayList<>();
        Set<Long> f = favors.get(u.id);
        if (f != null) {
            for (long id : f) {
                JsonObject dr = doctor(id);
                DoctorDto d = new DoctorDto();
                d.setDrId(id);
                d.setDrName(s.str(dr, "name"));
                d.setDeptName(s.str(dept(Store.num(dr, "deptId")), "deptName"));
                d.setGender(s.str(dr, "gender"));
                d.setHeadImg("");
                d.setLevelName(level(dr));
                d.setRemark(s.str(dr, "remark"));
                d.setEvaluation(score(id));
                d.setTotalVisits(String.valueOf(Store.num(dr, "visits")));
                l.add(d);
            }
        }
        GetFavorDrsResp r = new GetFavorDrsResp();
        r.setFavorDrs(l);
        return r;
    }

    /** Departments whose name, and doctors whose name, specialty or department, contain the text. */
    public GDSearchResp gdSearch(GDSearchReq req) {
        String q = req.getSearchText() == null ? "" : req.getSearchText().trim();
        if (q.isEmpty()) throw err(BAD_REQUEST, "请输入搜索内容");
        List<DeptOutput> depts = new ArrayList<>();
        for (JsonObject d : s.list("depts")) {
            if (!s.str(d, "deptName").contains(q)) continue;
            DeptOutput o = new DeptOutput();
            o.setDeptId(Store.num(d, "deptId"));
            o.setDeptName(s.str(d, "deptName"));
            depts.add(o);
        }
        List<FindDoctorOutput> doctors = new ArrayList<>();
        for (JsonObject dr : s.list("doctors")) {
            String deptName = s.str(dept(Store.num(dr, "deptId")), "deptName");
            if (!s.str(dr, "name").contains(q) && !s.str(dr, "remark").contains(q) && !deptName.contains(q)) continue;
            FindDoctorOutput o = new FindDoctorOutput();
            o.setDocId(s.str(dr, "drId"));
            o.setDocName(s.str(dr, "name"));
            o.setDeptName(deptName);
            o.setHospId(String.valueOf(s.hospId));
            o.setHospName(s.hospName);
            o.setHospitalName(s.hospName);
            o.setLevelName(level(dr));
            o.setRemark(s.str(dr, "remark"));
            o.setDesc(s.str(dr, "desc"));
            o.setHeadImg("");
            o.setGender(s.str(dr, "gender"));
            o.setEvaluation(score(Store.num(dr, "drId")));
            o.setTotalVisits(String.valueOf(Store.num(dr, "visits")));
            o.setRmngNum(remaining(pointsOf(1, Store.num(dr, "drId"), false), null));
            doctors.add(o);
        }
        Page[] dp = new Page[1], rp = new Page[1];
        DeptOutputDto deptOut = new DeptOutputDto();
        deptOut.setDeptOutputs(Store.page(depts, req.getPage(), dp));
        deptOut.setPage(dp[0]);
        DoctorOutput drOut = new DoctorOutput();
        drOut.setDoctors(Store.page(doctors, req.getPage(), rp));
        drOut.setPage(rp[0]);
        GDSearchResp r = new GDSearchResp();
        r.setDeptOutputDto(deptOut);
        r.setDoctorOutput(drOut);
        return r;
    }

    // ---------------------------------------------------------------- cloud consultation

    public GetAvailableCloudDoctorsResp getAvailableCloudDoctors(GetAvailableCloudDoctorsReq req) {
        s.user(req.getHeader());
        List<CloudDoctorDto> all = new ArrayList<>();
        for (JsonObject dr : s.list("doctors")) {
            if (!dr.has("cloud") || (req.isSetDoctorName() && !s.str(dr, "name").contains(req.getDoctorName()))) continue;
            JsonObject d = dept(Store.num(dr, "deptId"));
            CloudDoctorDto c = new CloudDoctorDto();
            c.setHisDoctorId(s.str(dr, "drId"));
            c.setDoctorName(s.str(dr, "name"));
            c.setDoctorTitle(level(dr));
            c.setDoctorAvatarUrl("");
            c.setDepartmentId(Store.num(d, "deptId"));
            c.setDepartmentName(s.str(d, "deptName"));
            c.setHisDepartmentId(s.str(d, "hisDeptId"));
            c.setConsultPrice(s.str(dr.getAsJsonObject("cloud"), "fee"));
            c.setEvaluation(score(Store.num(dr, "drId")));
            c.setRemark(s.str(dr, "remark"));
            c.setPointState(remaining(pointsOf(1, Store.num(dr, "drId"), true), null) > 0 ? "有号" : "约满");
            all.add(c);
        }
        Page[] page = new Page[1];
        GetAvailableCloudDoctorsResp r = new GetAvailableCloudDoctorsResp();
        r.setCloudDoctors(Store.page(all, req.getPage(), page));
        r.setPage(page[0]);
        return r;
    }

    /** Cloud time points of a doctor from daysBefore days back to daysAfter days ahead. */
    public GetCloudDoctorSchedulesResp getCloudDoctorSchedules(GetCloudDoctorSchedulesReq req) {
        JsonObject dr = s.find("doctors", "drId", req.getHisDoctorId());
        if (dr == null) throw notFound("医生");
        String from = s.day(-req.getDaysBefore()), to = s.day(req.getDaysAfter() > 0 ? req.getDaysAfter() : 14);
        JsonObject d = dept(Store.num(dr, "deptId"));
        List<CloudDoctorScheduleDto> l = new ArrayList<>();
        for (Point p : pointsOf(1, Store.num(dr, "drId"), true)) {
            if (p.date.compareTo(from) < 0 || p.date.compareTo(to) > 0) continue;
            CloudDoctorScheduleDto c = new CloudDoctorScheduleDto();
            c.setScheduleId(p.id);
            c.setSeeDate(p.date);
            c.setStartTime(startTs(p));
            c.setEndTime(endTs(p));
            c.setTimePointName(s.pointName(p));
            c.setRegLimit(p.places);
            c.setRegedCount(p.booked);
            c.setRegFee(Store.total(p));
            c.setLevelCode(Store.num(dr, "level") == 1 || Store.num(dr, "level") == 2 ? "2" : "1");
            c.setEmplId(s.str(dr, "drId"));
            c.setEmplName(s.str(dr, "name"));
            c.setDeptId(Store.num(d, "deptId"));
            c.setDeptName(s.str(d, "deptName"));
            c.setDeptCode(s.str(d, "hisDeptId"));
            l.add(c);
        }
        GetCloudDoctorSchedulesResp r = new GetCloudDoctorSchedulesResp();
        r.setCloudDoctorSchedules(l);
        return r;
    }

    /** Chief complaint (text and pictures) of a cloud registration. */
    public ComplaintResp complaint(ComplaintReq req) {
        User u = s.user(req.getHeader());
        Reg g = reg(u, req.getRegId());
        if (g.regType != 2) throw err(BAD_REQUEST, "仅线上咨询需要填写主诉");
        if (req.getComplaints() == null || req.getComplaints().trim().length() < 10) throw err(BAD_REQUEST, "主诉内容不少于10个字");
        if (req.isSetImg() && req.getImg().size() > 9) throw err(BAD_REQUEST, "最多上传9张图片");
        g.complaint = req.getComplaints().trim();
        if (req.isSetImg()) {
            for (java.nio.ByteBuffer b : req.getImg()) {
                byte[] data = new byte[b.remaining()];
                b.duplicate().get(data);
                s.saveMedia("complaint-" + g.id, data);
            }
        }
        if (g.order.status == CANCELLED) throw err(BAD_REQUEST, "该咨询已取消");
        return new ComplaintResp();
    }

    // ---------------------------------------------------------------- self-check guide

    public GetBodyResp GetBody(GetBodyReq req) {
        GetBodyResp r = new GetBodyResp();
        r.setBodys(s.thrifts(s.list("bodies"), BodyDto.class));
        return r;
    }

    private List<SymptomDto> symptoms(String bodyId, String text) {
        List<SymptomDto> l = new ArrayList<>();
        for (JsonObject o : s.list("symptoms")) {
            if ((bodyId == null || bodyId.equals(s.str(o, "bodyId"))) && (text == null || s.str(o, "symptom").contains(text) || text.contains(s.str(o, "symptom")))) {
                l.add(s.thrift(o, SymptomDto.class));
            }
        }
        return l;
    }

    public GetSymptomResp GetSymptom(GetSymptomReq req) {
        GetSymptomResp r = new GetSymptomResp();
        r.setSymptoms(symptoms(req.getBodyId(), null));
        return r;
    }

    public FindSymptomResp FindSymptom(FindSymptomReq req) {
        if (req.getSymptomdesc() == null || req.getSymptomdesc().trim().isEmpty()) throw err(BAD_REQUEST, "请输入症状");
        FindSymptomResp r = new FindSymptomResp();
        r.setSymptoms(symptoms(null, req.getSymptomdesc().trim()));
        return r;
    }

    public GetDeptsBySymptomResp GetDeptsBySymptom(GetDeptsBySymptomReq req) {
        JsonObject sym = s.find("symptoms", "id", String.valueOf(req.getSymptomId()));
        if (sym == null) throw notFound("症状");
        List<DeptDto> l = new ArrayList<>();
        for (int id : Store.ints(sym, "depts")) l.add(deptDto(dept(id)));
        GetDeptsBySymptomResp r = new GetDeptsBySymptomResp();
        r.setDepts(l);
        return r;
    }
}

/*
 * Serves check bookings, physical examinations and record lists from the shared Store, using
 * Registrations for department and doctor lookups. The constructor makes time points for each
 * tcTargets entry; check code later picks points with targetType 2 and a levelId equal to the
 * target's groupId. Own check bookings and examination orders live in s.bookings, each with an
 * Order from s.order. Doctor-ordered checks come from hospital recipes read through s.his, and
 * once appointed they are kept in s.applies under their applyId. Places are counted on
 * Point.booked: takePoint raises it, and cancelling or moving lowers it.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.AppointTCReq;
import com.telralor.api1.tf.req.AppointTcDto;
import com.telralor.api1.tf.req.CancelPhysicalReq;
import com.telralor.api1.tf.req.CancelTCPointReq;
import com.telralor.api1.tf.req.GetMedGuideInfosReq;
import com.telralor.api1.tf.req.GetMedInfosReq;
import com.telralor.api1.tf.req.GetPhysicalDateListReq;
import com.telralor.api1.tf.req.GetPhysicalInstituteListReq;
import com.telralor.api1.tf.req.GetPhysicalPackageDetailReq;
import com.telralor.api1.tf.req.GetPhysicalPackagesReq;
import com.telralor.api1.tf.req.GetPhysicalReportDetailsReq;
import com.telralor.api1.tf.req.GetPhysicalReportListReq;
import com.telralor.api1.tf.req.GetPhysicalReq;
import com.telralor.api1.tf.req.GetTCDatesReq;
import com.telralor.api1.tf.req.GetTCPointsReq;
import com.telralor.api1.tf.req.GetTCRecordReq;
import com.telralor.api1.tf.req.GetTCTargetsReq;
import com.telralor.api1.tf.req.OrderPhysicalReq;
import com.telralor.api1.tf.req.OrderTCPointReq;
import com.telralor.api1.tf.req.PhysicalRptInfoReq;
import com.telralor.api1.tf.resp.AppointTCResp;
import com.telralor.api1.tf.resp.CancelPhysicalResp;
import com.telralor.api1.tf.resp.CancelTCPointResp;
import com.telralor.api1.tf.resp.ComboItemDto;
import com.telralor.api1.tf.resp.GetMedGuideInfosResp;
import com.telralor.api1.tf.resp.GetMedInfosResp;
import com.telralor.api1.tf.resp.GetPhysicalDateListResp;
import com.telralor.api1.tf.resp.GetPhysicalInstituteListResp;
import com.telralor.api1.tf.resp.GetPhysicalPackageDetailResp;
import com.telralor.api1.tf.resp.GetPhysicalPackagesResp;
import com.telralor.api1.tf.resp.GetPhysicalReportDetailsResp;
import com.telralor.api1.tf.resp.GetPhysicalReportListResp;
import com.telralor.api1.tf.resp.GetPhysicalResp;
import com.telralor.api1.tf.resp.GetTCDatesResp;
import com.telralor.api1.tf.resp.GetTCPointsResp;
import com.telralor.api1.tf.resp.GetTCRecordResp;
import com.telralor.api1.tf.resp.GetTCTargetsResp;
import com.telralor.api1.tf.resp.MedGuideInfoDto;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.api1.tf.resp.OrderPhysicalResp;
import com.telralor.api1.tf.resp.OrderTCPointResp;
import com.telralor.api1.tf.resp.PhysicalComboDto;
import com.telralor.api1.tf.resp.PhysicalDateDto;
import com.telralor.api1.tf.resp.PhysicalDto;
import com.telralor.api1.tf.resp.PhysicalInstituteDto;
import com.telralor.api1.tf.resp.PhysicalPackageDetailDto;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.api1.tf.resp.PhysicalReportInfo;
import com.telralor.api1.tf.resp.PhysicalRptInfoResp;
import com.telralor.api1.tf.resp.TcAppointDto;
import com.telralor.api1.tf.resp.TcDatesDto;
import com.telralor.api1.tf.resp.TcDatesHosp;
import com.telralor.api1.tf.resp.TcPointDetailDto;
import com.telralor.api1.tf.resp.TcPointDto;
import com.telralor.api1.tf.resp.TcTargets;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import stubs.server.Store.Booking;
import stubs.server.Store.Order;
import stubs.server.Store.Patient;
import stubs.server.Store.Point;
import stubs.server.Store.Reg;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.BOOKED;
import static stubs.server.Store.CANCELLED;
import static stubs.server.Store.CHECK;
import static stubs.server.Store.FAILED;
import static stubs.server.Store.PAID;
import static stubs.server.Store.PHYSICAL;
import static stubs.server.Store.REFUNDED;
import static stubs.server.Store.UNPAID;
import static stubs.server.Store.endTs;
import static stubs.server.Store.err;
import static stubs.server.Store.money;
import static stubs.server.Store.notFound;

/**
 * Backend stand-in: check (medical technology) bookings — own bookings on equipment time points and
 * appointments of doctor-ordered checks — physical-examination packages and orders, and the record
 * lists that gather registrations, checks and examinations.
 */
final class Checks {
    /**
     * Error code thrown by orderTCPoint and orderPhysical when the user already has an unpaid
     * order of the same kind.
     */
    private static final int HAS_UNPAID = 102;
    private final Store s;
    private final Registrations booking;

    Checks(Store s, Registrations booking) {
        this.s = s;
        this.booking = booking;
        List<JsonObject> targets = s.list("tcTargets");
        // The loop index gives the targets positions 1, 2, …, and each target's fee list is a
        // single row {groupName, price as money}. The points are built once here, so targets added
        // to the list later get no points.
        for (int i = 0; i < targets.size(); i++) {
            JsonObject t = targets.get(i);
            List<String[]> fee = new ArrayList<>();
            fee.add(new String[] {s.str(t, "groupName"), money(t.get("groupPrice").getAsDouble())});
            s.addPoints("E", 2, i + 1, 0, 0, Store.ints(t, "days"), Store.strs(t, "noons"), (int) Store.num(t, "places"),
                    fee, s.str(t, "groupId"), s.str(t, "groupName"), false);
        }
    }

    private JsonObject target(String groupId) {
        JsonObject t = s.find("tcTargets", "groupId", groupId);
        if (t == null) throw notFound("检查项目");
        return t;
    }

    private List<Point> targetPoints(JsonObject t) {
        List<Point> l = new ArrayList<>();
        // Scans every point in the store on each call; the order follows s.points' iteration.
        for (Point p : s.points.values()) if (p.targetType == 2 && p.levelId.equals(s.str(t, "groupId"))) l.add(p);
        return l;
    }

    private static boolean within(String date, String from, String to) {
        // Compares yyyyMMdd strings, whose text order is date order. A null bound leaves that side
        // open, so within(d, null, null) is true for any d.
        return (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    private List<TcPointDetailDto> details(JsonObject t, String from, String to) {
        List<TcPointDetailDto> l = new ArrayList<>();
        String now = Store.now();
        for (Point p : targetPoints(t)) {
            // Skips points outside the range and points whose end timestamp is not later than now,
            // so ended slots never appear.
            if (!within(p.date, from, to) || endTs(p).compareTo(now) <= 0) continue;
            TcPointDetailDto d = new TcPointDetailDto();
            d.setPointId(p.id);
            d.setPointName(s.pointName(p));
            d.setAppointDate(p.date);
            // Can be 0 for a full point. getTCPoints still lists such points, while getTCDates
            // drops them.
            d.setRmngNum(p.places - p.booked);
            l.add(d);
        }
        return l;
    }

    // ---------------------------------------------------------------- own check bookings

    public GetTCTargetsResp getTCTargets(GetTCTargetsReq req) {
        User u = s.user(req.getHeader());
        // A positive patientId is only passed to s.patient; the list returned is the same for
        // every patient.
        if (req.getPatientId() > 0) s.patient(u, req.getPatientId());
        GetTCTargetsResp r = new GetTCTargetsResp();
        r.setTCTargets(s.thrifts(s.list("tcTargets"), TcTargets.class));
        return r;
    }

    /** Time points of a check: by equipment (own booking) or for each doctor-ordered application. */
    public GetTCPointsResp getTCPoints(GetTCPointsReq req) {
        String from = Store.ymd(req.getStartDate()), to = Store.ymd(req.getEndDate());
        List<TcPointDto> l = new ArrayList<>();
        // Listing by application needs at least one applyId; with none, the request is treated as
        // a lookup by equipment.
        if (req.isSetApplyIds() && !req.getApplyIds().isEmpty()) {
            for (String applyId : req.getApplyIds()) {
                TcPointDto d = new TcPointDto();
                d.setApplyId(applyId);
                d.setItemName(applyItem(applyId));
                d.setTCPointDetailDtos(details(applyTarget(applyId), from, to));
                l.add(d);
            }
        } else {
            JsonObject t = s.find("tcTargets", "equipmentId", req.getEquipmentId());
            // Rejects a null or empty equipmentId even when an entry with an empty equipmentId
            // matched it.
            if (t == null || req.getEquipmentId() == null || req.getEquipmentId().isEmpty()) throw notFound("检查设备");
            TcPointDto d = new TcPointDto();
            d.setItemName(s.str(t, "groupName"));
            d.setTCPointDetailDtos(details(t, from, to));
            l.add(d);
        }
        GetTCPointsResp r = new GetTCPointsResp();
        r.setTCPointDto(l);
        return r;
    }

    private Point takePoint(String pointId) {
        Point p = s.points.get(pointId);
        if (p == null || p.targetType != 2) throw notFound("检查时段");
        // Both ended points and full points fail with FAILED. On success one place is taken at
        // once, before the caller does anything else.
        if (endTs(p).compareTo(Store.now()) <= 0 || p.places - p.booked <= 0) throw err(FAILED, "该时段已约满或已结束");
        p.booked++;
        return p;
    }

    /** Books a check the patient chose; with equipment on a time point, else queued on site. */
    public OrderTCPointResp orderTCPoint(OrderTCPointReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        JsonObject t = target(req.getGroupId());
        // The patient needs at least one bound card before any check can be booked.
        if (p.cards.isEmpty()) throw err(BAD_REQUEST, "请先为就诊人绑定就诊卡");
        for (Booking b : s.bookings.values()) {
            // A user may hold only one unpaid check booking at a time; paying or cancelling it
            // clears the way.
            if (b.userId == u.id && b.kind == CHECK && b.order.status == UNPAID) throw err(HAS_UNPAID, "您有待支付的检查预约，请先支付或取消");
        }
        Booking b = new Booking();
        b.id = s.nextId();
        b.kind = CHECK;
        b.userId = u.id;
        b.patientId = p.id;
        b.item = t;
        b.itemName = s.str(t, "groupName");
        b.location = s.str(t, "location");
        // "TC" plus the booking id; own() and cancelTCPoint find own bookings by this value.
        b.applyId = "TC" + b.id;
        b.created = Store.now();
        // Only targets with an equipmentId take a time point. Others have no point or date, and
        // the record falls back to the creation time.
        if (!s.str(t, "equipmentId").isEmpty()) {
            b.point = takePoint(req.getScheduleId());
            b.date = b.point.date;
            b.pointName = s.pointName(b.point);
        }
        // The fee comes from the target's groupPrice, never from the request.
        b.order = s.order(CHECK, u, p.id, t.get("groupPrice").getAsDouble(), b.itemName, b);
        s.bookings.put(b.id, b);
        OrderTCPointResp r = new OrderTCPointResp();
        r.setOrderId(b.order.id);
        r.setSumFee(money(b.order.fee));
        return r;
    }

    /** Cancels an own check booking (refunded when paid) or the appointment of a doctor-ordered check. */
    public CancelTCPointResp cancelTCPoint(CancelTCPointReq req) {
        User u = s.user(req.getHeader());
        // Doctor-ordered appointments are looked up in s.applies first; if none matches, own
        // bookings are scanned by applyId.
        Booking b = s.applies.get(req.getApplyId());
        if (b == null) {
            for (Booking x : s.bookings.values()) if (x.kind == CHECK && x.applyId.equals(req.getApplyId())) b = x;
        }
        if (b == null || b.userId != u.id) throw notFound("检查预约");
        if (b.cancelReason != null) throw err(BAD_REQUEST, "该预约已取消");
        // An own booking's order was created for it, so its ref is the booking. A doctor-ordered
        // appointment shares the recipe's order, so only its place is freed and the order is left
        // as it is.
        if (b.order.ref == b) {
            // Unpaid or booked orders become CANCELLED and paid ones REFUNDED, with a refund time.
            // Any other status stops the cancel before the booking is marked.
            if (b.order.status == UNPAID || b.order.status == BOOKED) b.order.status = CANCELLED;
            else if (b.order.status == PAID) {
                b.order.status = REFUNDED;
                b.order.refundedAt = Store.now();
            } else throw err(BAD_REQUEST, "当前状态不能取消");
            s.release(b.order);
        } else if (b.point != null) {
            b.point.booked--;
        }
        // Setting a reason marks the booking cancelled; a second cancel is refused at the check
        // above.
        b.cancelReason = "用户取消";
        return new CancelTCPointResp();
    }

    public GetTCRecordResp getTCRecord(GetTCRecordReq req) {
        User u = s.user(req.getHeader());
        Booking b = s.bookings.get(req.getRecordId());
        if (b == null || b.userId != u.id || b.kind != CHECK) throw notFound("检查预约");
        // Only checks that the booking exists, is a check and belongs to the user; the response is
        // empty.
        return new GetTCRecordResp();
    }

    // ---------------------------------------------------------------- doctor-ordered checks

    /** An own check booking by its apply id, or null. */
    private Booking own(String applyId) {
        for (Booking b : s.bookings.values()) if (b.kind == CHECK && b.applyId.equals(applyId)) return b;
        return null;
    }

    private JsonObject applyTarget(String applyId) {
        Booking b = own(applyId);
        // An own booking resolves to the target stored on it; otherwise the recipe's groupId
        // selects the target, and unknown ids throw notFound.
        return b != null ? b.item : target(s.str(apply(applyId), "groupId"));
    }

    private String applyItem(String applyId) {
        Booking b = own(applyId);
        return b != null ? b.itemName : itemName(apply(applyId));
    }

    /** Moves a booked check to another time point while changes are left; answers the changes left. */
    private int move(Booking b, String pointId) {
        // surplus counts the changes left; at 0 the booking can no longer move.
        if (b.surplus <= 0) throw err(BAD_REQUEST, "修改次数已用完");
        // The new place is taken before the old one is freed, so a full or ended new point throws
        // and leaves the booking unchanged.
        Point pt = takePoint(pointId);
        if (b.point != null) b.point.booked--;
        b.point = pt;
        b.date = pt.date;
        b.pointName = s.pointName(pt);
        // Returns the count after the decrement; a booking with 2 changes left returns 1 and then
        // 0.
        return --b.surplus;
    }

    /** The hospital recipe holding the application, among the cards of the account's patients. */
    private JsonObject apply(String applyId) {
        // Searches the recipes of every patient in the store, not only the caller's; appointTC
        // checks ownership separately through applyOwner.
        for (Patient p : s.patients.values()) for (JsonObject r : s.his(p, "recipes")) if (applyId.equals(s.str(r, "applyId"))) return r;
        throw notFound("检查申请单");
    }

    private Patient applyOwner(String applyId) {
        for (Patient p : s.patients.values()) for (JsonObject r : s.his(p, "recipes")) if (applyId.equals(s.str(r, "applyId"))) return p;
        return null;
    }

    private String itemName(JsonObject recipe) {
        List<String[]> items = s.rows(recipe, "items");
        // Uses column 1 of the first item row; a recipe with no items gives "".
        return items.isEmpty() ? "" : items.get(0)[1];
    }

    /** Dates between startDate and endDate on which each application's check still has places. */
    public GetTCDatesResp getTCDates(GetTCDatesReq req) {
        s.user(req.getHeader());
        String from = Store.ymd(req.getStartDate()), to = Store.ymd(req.getEndDate());
        // Unlike getTCPoints, this endpoint has no lookup by equipment, so at least one applyId is
        // required.
        if (!req.isSetApplyIds() || req.getApplyIds().isEmpty()) throw err(BAD_REQUEST, "请选择检查申请单");
        List<TcDatesDto> l = new ArrayList<>();
        for (String applyId : req.getApplyIds()) {
            TreeSet<String> dates = new TreeSet<>();
            // The TreeSet removes duplicate dates and sorts them; only points with places left
            // count.
            for (TcPointDetailDto d : details(applyTarget(applyId), from, to)) if (d.getRmngNum() > 0) dates.add(d.getAppointDate());
            TcDatesDto d = new TcDatesDto();
            d.setApplyId(applyId);
            d.setItemName(applyItem(applyId));
            // Every entry is tagged with the fixed type "Pacs".
            d.setTcType("Pacs");
            d.setAppointDates(new ArrayList<>(dates));
            l.add(d);
        }
        GetTCDatesResp r = new GetTCDatesResp();
        r.setTCDatesDtos(l);
        // the hospital has one branch: all its bookable dates are there
        TcDatesHosp h = new TcDatesHosp();
        h.setBranchId("");
        h.setHospitalName(s.hospName);
        h.setTcDates(l);
        r.setTcDatesHosps(Collections.singletonList(h));
        return r;
    }

    /** Books (or, with changes left, moves) the time points of paid applications. */
    public AppointTCResp appointTC(AppointTCReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        if (!req.isSetAppointTcDtos() || req.getAppointTcDtos().isEmpty()) throw err(BAD_REQUEST, "请选择检查申请单");
        // Only the count of the last application processed is returned, whether it was moved or
        // newly booked.
        int surplus = 0;
        for (AppointTcDto a : req.getAppointTcDtos()) {
            Booking own = own(a.getApplyId());
            if (own != null) {
                if (own.userId != u.id || own.patientId != p.id) throw notFound("检查预约");
                // An own booking can be moved only once its order is paid and while it is not
                // cancelled.
                if (own.order.status != PAID || own.cancelReason != null) throw err(BAD_REQUEST, "该检查预约未支付或已取消");
                surplus = move(own, a.getScheduleId());
                continue;
            }
            JsonObject recipe = apply(a.getApplyId());
            // Compared by reference, so the application must sit in the records of the very
            // patient named in the request.
            if (applyOwner(a.getApplyId()) != p) throw notFound("检查申请单");
            int st = s.applyStatus(recipe);
            // Status 0 is refused as unpaid and status 4 as cancelled; any other status may be
            // booked.
            if (st == 0) throw err(BAD_REQUEST, "检查项目尚未缴费");
            if (st == 4) throw err(BAD_REQUEST, "该检查预约已取消");
            Booking b = s.applies.get(a.getApplyId());
            // An application booked before is moved, which spends one of its changes.
            if (b != null) {
                surplus = move(b, a.getScheduleId());
                continue;
            }
            // The place is taken before the booking object is made, so a full or ended point
            // creates nothing.
            Point pt = takePoint(a.getScheduleId());
            b = new Booking();
            b.id = s.nextId();
            b.kind = CHECK;
            b.userId = u.id;
            b.patientId = p.id;
            b.applyId = a.getApplyId();
            b.item = recipe;
            b.itemName = itemName(recipe);
            b.location = s.str(target(s.str(recipe, "groupId")), "location");
            // Uses the recipe's order, whose ref is not this booking; cancelTCPoint depends on
            // that to leave the order alone.
            b.order = s.recipeOrders.get(s.str(recipe, "recipeId"));
            b.created = Store.now();
            s.applies.put(b.applyId, b);
            b.point = pt;
            b.date = pt.date;
            b.pointName = s.pointName(pt);
            // A new appointment reports the booking's starting count, since nothing has been spent
            // yet.
            surplus = b.surplus;
        }
        AppointTCResp r = new AppointTCResp();
        r.setSurplusCount(surplus);
        return r;
    }

    // ---------------------------------------------------------------- physical examination

    private JsonObject institute(long id) {
        // Institutes are matched on the id written as a decimal string.
        JsonObject i = s.find("physical.institutes", "instituteId", String.valueOf(id));
        if (i == null) throw notFound("体检机构");
        return i;
    }

    public GetPhysicalInstituteListResp getPhysicalInstituteList(GetPhysicalInstituteListReq req) {
        GetPhysicalInstituteListResp r = new GetPhysicalInstituteListResp();
        r.setPhysicalInstitutes(s.thrifts(s.list("physical.institutes"), PhysicalInstituteDto.class));
        return r;
    }

    private PhysicalPackageDto pkgDto(JsonObject k) {
        PhysicalPackageDto d = s.thrift(k, PhysicalPackageDto.class);
        d.setPhysicalInstituteDto(s.thrift(institute(Store.num(k, "instituteId")), PhysicalInstituteDto.class));
        // The configured soldNum is raised by each paid examination whose item is this same
        // package object, compared by identity rather than by id.
        int sold = Integer.parseInt(s.str(k, "soldNum"));
        for (Booking b : s.bookings.values()) if (b.kind == PHYSICAL && b.order.status == PAID && b.item == k) sold++;
        d.setSoldNum(String.valueOf(sold));
        return d;
    }

    /** Packages of an institute, or with searchType 1 the best sellers (topN). */
    public GetPhysicalPackagesResp getPhysicalPackages(GetPhysicalPackagesReq req) {
        List<PhysicalPackageDto> l = new ArrayList<>();
        for (JsonObject k : s.list("physical.packages")) {
            if (req.isSetInstituteCode() && !req.getInstituteCode().equals(s.str(institute(Store.num(k, "instituteId")), "instituteCode"))) continue;
            l.add(pkgDto(k));
        }
        if (req.getSearchType() == 1) {
            // Sorts by sold count, highest first; any other searchType keeps the list order.
            Collections.sort(l, new Comparator<PhysicalPackageDto>() {
                public int compare(PhysicalPackageDto a, PhysicalPackageDto b) {
                    return Integer.parseInt(b.getSoldNum()) - Integer.parseInt(a.getSoldNum());
                }
            });
        }
        // With 5 packages and topN 3, only the first 3 are kept; topN 0 or less keeps all.
        if (req.getTopN() > 0 && l.size() > req.getTopN()) l = new ArrayList<>(l.subList(0, req.getTopN()));
        GetPhysicalPackagesResp r = new GetPhysicalPackagesResp();
        r.setPhysicalPackages(l);
        return r;
    }

    private JsonObject pkg(String id) {
        JsonObject k = s.find("physical.packages", "packageId", id);
        if (k == null) throw notFound("体检套餐");
        return k;
    }

    public GetPhysicalPackageDetailResp getPhysicalPackageDetail(GetPhysicalPackageDetailReq req) {
        List<PhysicalPackageDetailDto> l = new ArrayList<>();
        // Each item row is {name, price, quantity}.
        for (String[] it : s.rows(pkg(req.getPackageId()), "items")) {
            PhysicalPackageDetailDto d = new PhysicalPackageDetailDto();
            d.setItemName(it[0]);
            d.setItemPrice(it[1]);
            d.setItemQty(it[2]);
            l.add(d);
        }
        GetPhysicalPackageDetailResp r = new GetPhysicalPackageDetailResp();
        r.setPhysicalPackageDetails(l);
        return r;
    }

    private int remainingOn(String date) {
        // Unpaid and paid examinations on that day each take one of the daily quota's places;
        // cancelled and refunded ones free them again.
        int n = s.physical().get("dailyQuota").getAsInt();
        for (Booking b : s.bookings.values()) {
            if (b.kind == PHYSICAL && date.equals(b.date) && (b.order.status == UNPAID || b.order.status == PAID)) n--;
        }
        return n;
    }

    private boolean open(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(Store.parse(date, "yyyyMMdd"));
        // Maps Calendar's Sunday=1 … Saturday=7 to ISO Monday=1 … Sunday=7: Sunday gives (1+5)%7+1
        // = 7, Monday gives (2+5)%7+1 = 1, Saturday gives (7+5)%7+1 = 6.
        int iso = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        // A day is bookable only if its weekday is not closed and it comes strictly after
        // s.day(0), so the day s.day(0) itself is never open.
        return !Store.ints(s.physical(), "closedWeekdays").contains(iso) && date.compareTo(s.day(0)) > 0;
    }

    /** Every day of the range with the places left: none before tomorrow or on a closed weekday. */
    public GetPhysicalDateListResp getPhysicalDateList(GetPhysicalDateListReq req) {
        String from = Store.ymd(req.getStartDate()), to = Store.ymd(req.getEndDate());
        if (from == null || to == null) throw err(BAD_REQUEST, "请选择日期范围");
        List<PhysicalDateDto> l = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(Store.parse(from, "yyyyMMdd"));
        // Steps the calendar one day at a time and reformats it, so the range includes both ends
        // and crosses month ends correctly.
        for (String d = from; d.compareTo(to) <= 0; c.add(Calendar.DAY_OF_MONTH, 1), d = Store.fmt(c.getTime(), "yyyyMMdd")) {
            PhysicalDateDto dto = new PhysicalDateDto();
            dto.setScheduleDate(d);
            // Closed days and days not yet bookable report 0 instead of the quota count.
            dto.setRemaining(String.valueOf(open(d) ? remainingOn(d) : 0));
            l.add(dto);
        }
        GetPhysicalDateListResp r = new GetPhysicalDateListResp();
        r.setPhysicalDates(l);
        return r;
    }

    public OrderPhysicalResp orderPhysical(OrderPhysicalReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        JsonObject k = pkg(req.getPackageId());
        // Accepts both the dashed and the plain form; dashes are removed before ymd parses the
        // day.
        String date = Store.ymd(req.getTimeAppointed() == null ? null : req.getTimeAppointed().replace("-", ""));
        if (p.papersNo.isEmpty()) throw err(BAD_REQUEST, "体检预约需要就诊人的身份证件号码");
        if (date == null || !open(date)) throw err(BAD_REQUEST, "所选日期不可预约");
        if (remainingOn(date) <= 0) throw err(FAILED, "所选日期已约满");
        // The client's total must match the package price within 0.001, so a price of "299.00" and
        // a total of 299.0 pass, while any other amount is refused.
        if (Math.abs(Double.parseDouble(s.str(k, "price")) - req.getTotalFee()) > 0.001) throw err(BAD_REQUEST, "套餐价格已变动，请重新选择");
        for (Booking b : s.bookings.values()) {
            // As with checks, only one unpaid examination order per user.
            if (b.userId == u.id && b.kind == PHYSICAL && b.order.status == UNPAID) throw err(HAS_UNPAID, "您有待支付的体检订单，请先支付或取消");
        }
        Booking b = new Booking();
        b.id = s.nextId();
        b.kind = PHYSICAL;
        b.userId = u.id;
        b.patientId = p.id;
        b.item = k;
        b.itemName = s.str(k, "packageName");
        b.location = s.str(institute(Store.num(k, "instituteId")), "instituteName");
        b.date = date;
        b.created = Store.now();
        // The order fee is the request's total, which has just been matched to the package price.
        b.order = s.order(PHYSICAL, u, p.id, req.getTotalFee(), b.itemName, b);
        s.bookings.put(b.id, b);
        OrderPhysicalResp r = new OrderPhysicalResp();
        r.setOrderId(b.order.id);
        r.setTotalFee(money(b.order.fee));
        // Without an expiry on the order, the current time is returned instead.
        r.setExpireTime(b.order.expire == null ? Store.now() : b.order.expire);
        return r;
    }

    private Booking physical(User u, long orderId) {
        Order o = s.order(u, orderId);
        // The order must exist for the user and point to an examination booking; registration or
        // check orders give notFound.
        if (!(o.ref instanceof Booking) || ((Booking) o.ref).kind != PHYSICAL) throw notFound("体检订单");
        return (Booking) o.ref;
    }

    private static String dash(String yyyyMMdd) {
        // Turns an 8-character yyyyMMdd into yyyy-MM-dd.
        return yyyyMMdd.substring(0, 4) + "-" + yyyyMMdd.substring(4, 6) + "-" + yyyyMMdd.substring(6, 8);
    }

    /** physicalId is the order id of the examination. */
    public GetPhysicalResp getPhysical(GetPhysicalReq req) {
        User u = s.user(req.getHeader());
        Booking b = physical(u, req.getPhysicalId());
        Patient p = s.patients.get(b.patientId);
        GetPhysicalResp r = new GetPhysicalResp();
        r.setOrderId(b.order.id);
        r.setPackageName(b.itemName);
        r.setFee(money(b.order.fee));
        r.setBillStatusName(Store.statusName(b.order.status));
        // The confirm flag is 1 only for a paid examination whose day is already before s.day(0).
        r.setConfirmStatus(b.order.status == PAID && b.date.compareTo(s.day(0)) < 0 ? 1 : 0);
        r.setTimeAppointed(dash(b.date));
        r.setInstituteTelePhone(s.str(institute(Store.num(b.item, "instituteId")), "telephone"));
        if (b.order.expire != null) r.setOutTime(b.order.expire);
        if (p != null) {
            r.setPatientId(String.valueOf(p.id));
            r.setPatientName(p.name);
            r.setPatientHead(p.head);
        }
        return r;
    }

    /** Cancels an unpaid examination, or refunds a paid one before its day (a reason is required). */
    public CancelPhysicalResp cancelPhysical(CancelPhysicalReq req) {
        User u = s.user(req.getHeader());
        Booking b = physical(u, req.getOrderId());
        if (b.order.status == UNPAID) {
            b.order.status = CANCELLED;
        } else if (b.order.status == PAID) {
            if (req.getReason() == null || req.getReason().trim().isEmpty()) throw err(BAD_REQUEST, "请填写退款原因");
            // Refunds stop from the examination day on, judged against s.day(0).
            if (b.date.compareTo(s.day(0)) <= 0) throw err(BAD_REQUEST, "体检当天及之后不能退款");
            b.order.status = REFUNDED;
            b.order.refundedAt = Store.now();
        } else {
            throw err(BAD_REQUEST, "当前订单状态不能取消");
        }
        // A cancelled unpaid order may come without a reason; it is then stored as "".
        b.cancelReason = req.getReason() == null ? "" : req.getReason();
        return new CancelPhysicalResp();
    }

    /** Reports the hospital holds for the cards of one patient of the account (or all of them). */
    public GetPhysicalReportListResp getPhysicalReportList(GetPhysicalReportListReq req) {
        User u = s.user(req.getHeader());
        List<PhysicalReportInfo> l = new ArrayList<>();
        for (Patient p : s.scope(u, req.getPatientId() > 0, req.getPatientId())) {
            for (JsonObject rep : s.his(p, "physicalReports")) {
                PhysicalReportInfo i = new PhysicalReportInfo();
                i.setPhysicalID(s.str(rep, "hisPhysicalNo"));
                i.setPhysicalDate(dash(s.str(rep, "date")));
                i.setPackagesName(s.str(rep, "packagesName"));
                i.setCustomerID(String.valueOf(p.id));
                // Every report is listed with status 1.
                i.setReportStatus(1);
                l.add(i);
            }
        }
        GetPhysicalReportListResp r = new GetPhysicalReportListResp();
        r.setPhysicalReportInfos(l);
        return r;
    }

    public PhysicalRptInfoResp GetPhysicalRptInfos(PhysicalRptInfoReq req) {
        s.user(req.getHeader());
        // Only the caller's header is checked; the response is empty.
        return new PhysicalRptInfoResp();
    }

    public GetPhysicalReportDetailsResp getPhysicalReportDetails(GetPhysicalReportDetailsReq req) {
        User u = s.user(req.getHeader());
        for (Patient p : s.patientsOf(u)) {
            for (JsonObject rep : s.his(p, "physicalReports")) {
                // Searches the caller's patients for the first report with this hospital number;
                // none gives notFound.
                if (!s.str(rep, "hisPhysicalNo").equals(req.getHisPhysicalNo())) continue;
                GetPhysicalReportDetailsResp r = new GetPhysicalReportDetailsResp();
                r.setPatientName(p.name);
                // Gender 0 gives 女 (female), 1 gives 男 (male), and anything else gives "".
                r.setPatientGender(p.gender == 0 ? "女" : p.gender == 1 ? "男" : "");
                // The age is the difference of the calendar years alone: someone born in year Y
                // shows 30 in year Y+30, birthday or not. A bornDate shorter than 4 characters
                // gives "".
                r.setPatientAge(p.bornDate.length() >= 4 ? String.valueOf(Integer.parseInt(s.day(0).substring(0, 4)) - Integer.parseInt(p.bornDate.substring(0, 4))) : "");
                r.setPhysicalDate(s.str(rep, "date"));
                r.setCheckDrName(s.str(rep, "checkDrName"));
                r.setConfirmDrName(s.str(rep, "confirmDrName"));
                r.setSuggestion(s.str(rep, "suggestion"));
                List<PhysicalComboDto> combos = new ArrayList<>();
                for (com.google.gson.JsonElement e : rep.getAsJsonArray("combos")) {
                    JsonObject c = e.getAsJsonObject();
                    PhysicalComboDto d = new PhysicalComboDto();
                    d.setComboName(s.str(c, "comboName"));
                    d.setSummary(s.str(c, "summary"));
                    d.setReportType(1);
                    List<ComboItemDto> items = new ArrayList<>();
                    for (String[] it : s.rows(c, "items")) {
                        ComboItemDto i = new ComboItemDto();
                        i.setItemName(it[0]);
                        i.setItemResult(it[1]);
                        i.setItemUnit(it[2]);
                        // Item rows are {name, result, unit, reference range, result flag}.
                        i.setRefRange(it[3]);
                        i.setResultFlag(it[4]);
                        items.add(i);
                    }
                    d.setComboItemList(items);
                    combos.add(d);
                }
                r.setComboList(combos);
                return r;
            }
        }
        throw notFound("体检报告");
    }

    // ---------------------------------------------------------------- records

    private MedInfoDto base(Patient p) {
        MedInfoDto d = new MedInfoDto();
        d.setHospId(s.hospId);
        d.setHospName(s.hospName);
        d.setBranchName("");
        if (p != null) {
            d.setPatientId(p.id);
            d.setPatient(p.name);
            d.setPatientHead(p.head);
            d.setGender(p.gender);
            Store.Card c = s.card(p, null);
            // A patient without a card gets an empty card number.
            d.setCardNo(c == null ? "" : c.markNo);
        }
        return d;
    }

    MedInfoDto regInfo(Reg g) {
        MedInfoDto d = base(s.patients.get(g.patientId));
        d.setRegId(g.id);
        d.setOrderId(g.order.id);
        // Record types: 10 here for registrations, 80 for checks and 60 for examinations.
        d.setOrderType(10);
        d.setRegType(g.regType);
        d.setSource(1);
        d.setHisRegNo(g.regNo);
        d.setDept(s.str(booking.dept(g.point.deptId), "deptName"));
        // A point without a doctor (drId 0) gets an empty doctor name.
        d.setDr(g.point.drId > 0 ? s.str(booking.doctor(g.point.drId), "name") : "");
        d.setDrId(g.point.drId);
        d.setMedDate(Store.startTs(g.point));
        d.setPointName(s.pointName(g.point));
        d.setFee(money(g.order.fee));
        int st = Registrations.status(g);
        d.setStatusId(st);
        d.setStatus(Store.statusName(st));
        d.setRegStatus(Registrations.regStatus(g));
        d.setCloudStatus(Registrations.cloudStatus(g));
        return d;
    }

    private TcAppointDto tc(Booking b, int status, String recipeDate) {
        TcAppointDto t = new TcAppointDto();
        t.setApplyId(b == null ? "" : b.applyId);
        t.setStatusId(status);
        t.setRecipeDate(recipeDate);
        if (b != null) {
            t.setItemName(b.itemName);
            t.setLocation(b.location);
            t.setSurplusCount(b.surplus);
            if (b.point != null) {
                t.setPointId(b.point.id);
                t.setAppointDate(dash(b.date));
                t.setHisAppointmentName(b.pointName);
                // This is the point's current booked count, so it grows as others book the same
                // point.
                t.setAppointSeq(b.point.booked);
            }
        }
        return t;
    }

    private MedInfoDto checkInfo(Booking b) {
        MedInfoDto d = base(s.patients.get(b.patientId));
        d.setOrderId(b.order.id);
        d.setOrderType(80);
        d.setRegType(1);
        d.setSource(3);
        d.setEquipmentId(s.str(b.item, "equipmentId"));
        d.setFee(money(b.order.fee));
        d.setStatusId(b.order.status);
        d.setStatus(Store.statusName(b.order.status));
        // Bookings without a time point use their creation time as the visit time.
        d.setMedDate(b.point == null ? b.created : Store.startTs(b.point));
        // Cancelled or refunded bookings give 4, unpaid ones 0, and anything else 3; applyInfo
        // uses the recipe's own status instead.
        int st = b.cancelReason != null || b.order.status == CANCELLED || b.order.status == REFUNDED ? 4 : b.order.status == UNPAID ? 0 : 3;
        d.setTcAppointDto(tc(b, st, b.created));
        return d;
    }

    private MedInfoDto applyInfo(Patient p, JsonObject recipe) {
        MedInfoDto d = base(p);
        Booking b = s.applies.get(s.str(recipe, "applyId"));
        Order o = s.recipeOrders.get(s.str(recipe, "recipeId"));
        d.setOrderId(o == null ? 0 : o.id);
        d.setOrderType(80);
        d.setRegType(1);
        d.setSource(1);
        JsonObject t = target(s.str(recipe, "groupId"));
        d.setEquipmentId(s.str(t, "equipmentId"));
        d.setDr(s.str(recipe, "recipeDrName"));
        d.setFee(money(Payments.recipeFee(s, recipe)));
        // Only the statuses PAID and UNPAID occur here; a recipe with no order, or an order not
        // yet paid, counts as UNPAID.
        d.setStatusId(o != null && o.status == PAID ? PAID : UNPAID);
        d.setStatus(Store.statusName(d.getStatusId()));
        d.setMedDate(s.str(recipe, "recipeDate"));
        TcAppointDto tc = tc(b, s.applyStatus(recipe), s.str(recipe, "recipeDate"));
        tc.setApplyId(s.str(recipe, "applyId"));
        tc.setItemName(itemName(recipe));
        tc.setLocation(s.str(t, "location"));
        // An application with no appointment yet shows 2 changes left.
        if (b == null) tc.setSurplusCount(2);
        d.setTcAppointDto(tc);
        return d;
    }

    private MedInfoDto physicalInfo(Booking b) {
        MedInfoDto d = base(s.patients.get(b.patientId));
        d.setOrderId(b.order.id);
        d.setOrderType(60);
        d.setRegType(1);
        d.setSource(1);
        d.setFee(money(b.order.fee));
        d.setStatusId(b.order.status);
        d.setStatus(Store.statusName(b.order.status));
        d.setMedDate(b.date);
        PhysicalDto pd = new PhysicalDto();
        pd.setPhysicalId(b.order.id);
        pd.setPhysicalName(b.itemName);
        pd.setPhysicalTime(dash(b.date));
        d.setPhysicalDto(pd);
        return d;
    }

    /**
     * Records of the account, newest first: medType 1 registrations, 2 cloud consultations, 3 checks,
     * 4 physical examinations, otherwise all; optional patient, registration and date range (made on).
     */
    public GetMedInfosResp getMedInfos(GetMedInfosReq req) {
        User u = s.user(req.getHeader());
        int type = req.getMedType();
        // A missing bound stays null, which within treats as open.
        String from = req.isSetStartDate() ? Store.ymd(req.getStartDate()) : null, to = req.isSetEndDate() ? Store.ymd(req.getEndDate()) : null;
        List<Object[]> rows = new ArrayList<>();  // {created, dto}
        for (Reg g : s.regs.values()) {
            if (g.userId != u.id || (req.getRegId() > 0 && g.id != req.getRegId())) continue;
            // && binds tighter than ||. Type 1 keeps only regType 1, type 2 keeps only regType 2,
            // types 3 and 4 drop all registrations, and 0 or any other type keeps them all.
            if (type == 1 && g.regType != 1 || type == 2 && g.regType != 2 || type == 3 || type == 4) continue;
            rows.add(new Object[] {g.created, regInfo(g)});
        }
        for (Booking b : s.bookings.values()) {
            // Filtering by a registration id drops every check and examination booking.
            if (b.userId != u.id || req.getRegId() > 0) continue;
            if (b.kind == CHECK && (type == 0 || type == 3)) rows.add(new Object[] {b.created, checkInfo(b)});
            if (b.kind == PHYSICAL && (type == 0 || type == 4)) rows.add(new Object[] {b.created, physicalInfo(b)});
        }
        if ((type == 0 || type == 3) && req.getRegId() <= 0) {
            for (Patient p : s.patientsOf(u)) {
                // Only recipes that carry an applyId become records; each is keyed by its
                // recipeDate.
                for (JsonObject rc : s.his(p, "recipes")) if (!s.str(rc, "applyId").isEmpty()) rows.add(new Object[] {s.str(rc, "recipeDate"), applyInfo(p, rc)});
            }
        }
        List<MedInfoDto> all = new ArrayList<>();
        // Sorts by the key text in descending order, so creation times and recipe dates must share
        // the same leading yyyyMMdd layout to mix correctly.
        Collections.sort(rows, new Comparator<Object[]>() {
            public int compare(Object[] a, Object[] b) {
                return ((String) b[0]).compareTo((String) a[0]);
            }
        });
        for (Object[] row : rows) {
            MedInfoDto d = (MedInfoDto) row[1];
            // The patient and date filters run after sorting, on the built records; the first 8
            // characters of the key are read as yyyyMMdd.
            if (req.getPatientId() > 0 && d.getPatientId() != req.getPatientId()) continue;
            if (!within(((String) row[0]).substring(0, 8), from, to)) continue;
            all.add(d);
        }
        // A one-element array that Store.page fills with the paging data.
        Page[] page = new Page[1];
        GetMedInfosResp r = new GetMedInfosResp();
        r.setMedInfos(Store.page(all, req.getPage(), page));
        r.setPage(page[0]);
        return r;
    }

    /** Today's and coming visits of the account that are booked or paid, soonest first. */
    public GetMedGuideInfosResp getMedGuideInfos(GetMedGuideInfosReq req) {
        User u = s.user(req.getHeader());
        List<Reg> l = new ArrayList<>();
        for (Reg g : s.regs.values()) {
            // Keeps registrations dated today or later whose order is paid or booked; past and
            // cancelled visits are left out.
            if (g.userId == u.id && g.point.date.compareTo(s.day(0)) >= 0 && (g.order.status == PAID || g.order.status == BOOKED)) l.add(g);
        }
        Collections.sort(l, new Comparator<Reg>() {
            public int compare(Reg a, Reg b) {
                // Sorted by start timestamp, soonest first.
                return Store.startTs(a.point).compareTo(Store.startTs(b.point));
            }
        });
        List<MedGuideInfoDto> out = new ArrayList<>();
        for (Reg g : l) {
            Patient p = s.patients.get(g.patientId);
            MedGuideInfoDto d = new MedGuideInfoDto();
            d.setRegId(g.id);
            d.setPatientId(g.patientId);
            d.setPatientName(p == null ? "" : p.name);
            d.setDepartmentName(s.str(booking.dept(g.point.deptId), "deptName"));
            d.setMedTime(Store.startTs(g.point));
            d.setTimePointName(s.pointName(g.point));
            out.add(d);
        }
        GetMedGuideInfosResp r = new GetMedGuideInfosResp();
        r.setMedGuideInfos(out);
        return r;
    }
}

package stubs.server;

import com.google.gson.JsonObject;
import com.telralor.api1.tf.req.ChargeHistoryReq;
import com.telralor.api1.tf.req.ClientPaidReq;
import com.telralor.api1.tf.req.GetBillDetailReq;
import com.telralor.api1.tf.req.GetBillsReq;
import com.telralor.api1.tf.req.GetChargeBalanceReq;
import com.telralor.api1.tf.req.GetEaccountManageURLReq;
import com.telralor.api1.tf.req.GetLogisticsMsgReq;
import com.telralor.api1.tf.req.GetPayInfoReq;
import com.telralor.api1.tf.req.GetPayWaysReq;
import com.telralor.api1.tf.req.GetPrePaymentDetailReq;
import com.telralor.api1.tf.req.GetRecipesReq;
import com.telralor.api1.tf.req.InpatientPrePaymentReq;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.req.OrderRecipeReq;
import com.telralor.api1.tf.req.TcRecipeDetail;
import com.telralor.api1.tf.resp.BillDto;
import com.telralor.api1.tf.resp.BizInpatientMapping;
import com.telralor.api1.tf.resp.BizPatientMedMapping;
import com.telralor.api1.tf.resp.ChargeHistoryResp;
import com.telralor.api1.tf.resp.ClientPaidResp;
import com.telralor.api1.tf.resp.GetBillDetailResp;
import com.telralor.api1.tf.resp.GetBillsResp;
import com.telralor.api1.tf.resp.GetChargeBalanceResp;
import com.telralor.api1.tf.resp.GetEaccountManageURLResp;
import com.telralor.api1.tf.resp.GetLogisticsMsgResp;
import com.telralor.api1.tf.resp.GetPayInfoResp;
import com.telralor.api1.tf.resp.GetPayWaysResp;
import com.telralor.api1.tf.resp.GetPrePaymentDetailResp;
import com.telralor.api1.tf.resp.GetRecipesResp;
import com.telralor.api1.tf.resp.InpatientPrePayment;
import com.telralor.api1.tf.resp.InpatientPrePaymentDto;
import com.telralor.api1.tf.resp.InpatientPrePaymentResp;
import com.telralor.api1.tf.resp.OrderChargeDto;
import com.telralor.api1.tf.resp.OrderChargeResp;
import com.telralor.api1.tf.resp.OrderRecipeResp;
import com.telralor.api1.tf.resp.PayWayDto;
import com.telralor.api1.tf.resp.PrePaymentInfo;
import com.telralor.api1.tf.resp.RecipeDto;
import com.telralor.api1.tf.resp.RecipeItemDto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.Store.Card;
import stubs.server.Store.Order;
import stubs.server.Store.Patient;
import stubs.server.Store.Reg;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.CANCELLED;
import static stubs.server.Store.CHARGE;
import static stubs.server.Store.PAID;
import static stubs.server.Store.PREPAY;
import static stubs.server.Store.RECIPE;
import static stubs.server.Store.UNPAID;
import static stubs.server.Store.err;
import static stubs.server.Store.money;
import static stubs.server.Store.notFound;

/**
 * Backend stand-in: pay ways, payment orders and their state (pay information per pay way, the
 * client's paid report), bills, the hospital's recipes, card top-ups and inpatient deposits.
 */
final class Payments {
    private final Store s;
    private final String merchantKey;

    Payments(Store s) {
        this.s = s;
        merchantKey = s.randomKey(24);
    }

    static double recipeFee(Store s, JsonObject recipe) {
        double t = 0;
        for (String[] it : s.rows(recipe, "items")) t += Double.parseDouble(it[3]) * Double.parseDouble(it[4]);
        return t;
    }

    private static String payWayName(String id) {
        if (id == null) return "";
        switch (id) {
            case "3": return "微信支付";
            case "2":
            case "20": return "支付宝支付";
            case "11": return "银联支付";
            case "1001": return "工行e支付";
            default: return "其他方式";
        }
    }

    /** Pay ways of the hospital, plus those it offers for the order type only (seed orderPayWays; -1: all). */
    private List<String> payWays(int orderType) {
        List<String> l = new ArrayList<>();
        for (com.google.gson.JsonElement e : s.seed.getAsJsonArray("payWays")) l.add(e.getAsString());
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> t : s.seed.getAsJsonObject("orderPayWays").entrySet()) {
            if (orderType < 0 || t.getKey().equals(String.valueOf(orderType))) for (com.google.gson.JsonElement e : t.getValue().getAsJsonArray()) l.add(e.getAsString());
        }
        return l;
    }

    public GetPayWaysResp getPayWays(GetPayWaysReq req) {
        s.user(req.getHeader());
        List<PayWayDto> l = new ArrayList<>();
        for (String way : payWays(req.getOrderType())) {
            PayWayDto d = new PayWayDto();
            d.setPayWayTypeId(way);
            l.add(d);
        }
        GetPayWaysResp r = new GetPayWaysResp();
        r.setPayWays(l);
        return r;
    }

    private String sign(String text) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((text + "&key=" + merchantKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a trade for an unpaid order and answers the parameters the chosen pay way's SDK takes. */
    public GetPayInfoResp getPayInfo(GetPayInfoReq req) {
        User u = s.user(req.getHeader());
        Order o = s.order(u, req.getOrderId());
        if (o.status != UNPAID) throw err(BAD_REQUEST, "订单" + Store.statusName(o.status) + "，无需支付");
        String way = String.valueOf(req.getPayWayTypeId());
        if (!payWays(-1).contains(way)) throw err(BAD_REQUEST, "不支持的支付方式");
        o.payWay = way;
        o.tradeNo = "T" + o.no + s.randomDigits(4);
        String fee = money(o.fee);
        String info;
        if ("3".equals(way)) {
            String nonce = s.randomDigits(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay signs these fields with MD5 or HMAC-SHA256 under the merchant key. This
            // stub hashes the string and key with plain SHA-256, so the sign matches neither.
            String base = "appid=wxstubhospital&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1000000001&prepayid=wx" + o.tradeNo + "&timestamp=" + ts;
            info = "{\"appid\":\"wxstubhospital\",\"partnerid\":\"1000000001\",\"prepayid\":\"wx" + o.tradeNo + "\",\"noncestr\":\"" + nonce
                    + "\",\"timestamp\":\"" + ts + "\",\"package\":\"Sign=WXPay\",\"sign\":\"" + sign(base) + "\"}";
        } else if ("11".equals(way)) {
            info = o.tradeNo.substring(1);
        } else if ("1001".equals(way)) {
            String tran = "{\"orderid\":\"" + o.no + "\",\"amount\":\"" + fee + "\"}";
            info = "{\"interfaceName\":\"ICBC_WAPB_THIRD\",\"interfaceVersion\":\"1.0.0.6\",\"tranData\":\"" + tran.replace("\"", "\\\"")
                    + "\",\"merCert\":\"" + java.util.Base64.getEncoder().encodeToString(("CN=" + s.hospId + " merchant").getBytes(StandardCharsets.UTF_8))
                    + "\",\"merSignMsg\":\"" + sign(tran) + "\"}";
        } else {
            String content = "{\"out_trade_no\":\"" + o.tradeNo + "\",\"total_amount\":\"" + fee + "\",\"subject\":\"" + o.desc + "\"}";
            // Alipay's app order string also carries sign_type and timestamp fields and an RSA
            // signature over the URL-encoded, sorted fields. Here both fields are absent and the
            // sign is a hex SHA-256 of the text and this stub's random key, so only this stub can
            // check it.
            String base = "app_id=2016000000000001&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
            info = base + "&sign=" + sign(base);
        }
        GetPayInfoResp r = new GetPayInfoResp();
        r.setPayInfo(info);
        return r;
    }

    /** The client reports the pay way's success: the opened trade is settled and the order paid. */
    public ClientPaidResp clientPaid(ClientPaidReq req) {
        User u = s.user(req.getHeader());
        Order o = s.order(u, req.getOrderId());
        if (o.status == PAID) return new ClientPaidResp();
        if (o.status != UNPAID) throw err(BAD_REQUEST, "订单" + Store.statusName(o.status));
        if (o.payWay == null) throw err(BAD_REQUEST, "订单尚未发起支付");
        o.status = PAID;
        o.paidAt = Store.now();
        if (o.kind == CHARGE) {
            String markNo = ((String[]) o.ref)[0];
            s.balances.put(markNo, s.balances.get(markNo) + o.fee);
        }
        String[] kv = {"category", "1", "subCategory", "5", "orderId", String.valueOf(o.id), "orderNo", o.no, "orderType", String.valueOf(o.kind),
                "fee", money(o.fee), "tradeTime", o.paidAt, "status", String.valueOf(PAID),
                "regId", o.ref instanceof Reg ? String.valueOf(((Reg) o.ref).id) : ""};
        if (o.kind == PREPAY) {
            // Deposits are hospitalisation messages (category 4, sub 2: paid) carrying the stay and its new balance.
            JsonObject stay = s.find("inpatients", "inpatientNo", (String) o.ref);
            kv = new String[] {"category", "4", "subCategory", "2", "orderId", String.valueOf(o.id), "fee", money(o.fee), "tradeTime", o.paidAt,
                "inpatientRecordId", s.str(stay, "recordId"), "dept", s.str(stay, "deptName"), "bedNo", s.str(stay, "bedNo"), "patientName", s.str(stay, "patientName"),
                "balance", money(deposits(stay) - s.stayCost(stay))};
        }
        s.push(u.id, "缴费成功", o.desc + "支付成功，金额" + money(o.fee) + "元", kv);
        return new ClientPaidResp();
    }

    // ---------------------------------------------------------------- bills

    private BillDto bill(Order o, int tradeType) {
        Patient p = s.patients.get(o.patientId);
        BillDto b = new BillDto();
        b.setHospitalName(s.hospName);
        b.setPatientName(p != null ? p.name : o.ref instanceof String[] ? ((String[]) o.ref)[2] : "");
        b.setTradeType(tradeType);
        b.setOrderType(o.kind);
        b.setTradeFee(money(o.fee));
        b.setTradeStatus(Store.statusName(o.status));
        b.setTradeTime(tradeType == 1 ? o.paidAt : o.refundedAt);
        b.setTradeNo(o.tradeNo);
        b.setTradeDesc(o.desc);
        b.setPayWayType(payWayName(o.payWay));
        b.setOrderNo(o.no);
        return b;
    }

    /** Payments and refunds of the account, newest first, by order type, patient and trade day. */
    public GetBillsResp getBills(GetBillsReq req) {
        User u = s.user(req.getHeader());
        String from = Store.ymd(req.getStartTime()), to = Store.ymd(req.getEndTime());
        List<BillDto> l = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.userId != u.id || o.paidAt == null) continue;
            if (req.getOrderType() > 0 && o.kind != req.getOrderType()) continue;
            if (req.getPatientId() > 0 && o.patientId != req.getPatientId()) continue;
            l.add(bill(o, 1));
            if (o.refundedAt != null) l.add(bill(o, 2));
        }
        List<BillDto> out = new ArrayList<>();
        for (BillDto b : l) {
            String d = b.getTradeTime().substring(0, 8);
            if ((from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0)) out.add(b);
        }
        Collections.sort(out, new Comparator<BillDto>() {
            public int compare(BillDto a, BillDto b) {
                return b.getTradeTime().compareTo(a.getTradeTime());
            }
        });
        GetBillsResp r = new GetBillsResp();
        r.setBillsDtos(out);
        return r;
    }

    public GetBillDetailResp getBillDetail(GetBillDetailReq req) {
        User u = s.user(req.getHeader());
        for (Order o : s.orders.values()) {
            if (o.userId != u.id || !o.no.equals(req.getOrderNo()) || o.paidAt == null) continue;
            if (req.getTradeType() == 2 && o.refundedAt == null) break;
            BillDto b = bill(o, req.getTradeType() == 2 ? 2 : 1);
            GetBillDetailResp r = new GetBillDetailResp();
            r.setOrderNo(o.no);
            r.setTradeNo(o.tradeNo);
            r.setTradeType(b.getTradeType());
            r.setTradeTime(b.getTradeTime());
            r.setTradeFee(b.getTradeFee());
            r.setTradeDesc(o.desc);
            r.setPayWayType(b.getPayWayType());
            r.setHospitalName(s.hospName);
            r.setPatientName(b.getPatientName());
            if (o.ref instanceof Reg) r.setHisRegNo(((Reg) o.ref).regNo);
            if (o.kind == PREPAY) r.setInpatientNoSeri((String) o.ref);
            if (o.kind == CHARGE) r.setMedCardNo(((String[]) o.ref)[0]);
            if (o.kind == RECIPE) {
                List<RecipeDto> recipes = new ArrayList<>();
                Patient p = s.patients.get(o.patientId);
                for (JsonObject rc : p == null ? new ArrayList<JsonObject>() : s.his(p, "recipes")) {
                    if (s.recipeOrders.get(s.str(rc, "recipeId")) == o) {
                        recipes.add(recipe(rc));
                        r.setHisRegNo(s.str(rc, "regNo"));
                    }
                }
                r.setRecipes(recipes);
            }
            return r;
        }
        throw notFound("交易记录");
    }

    // ---------------------------------------------------------------- recipes

    RecipeDto recipe(JsonObject rc) {
        RecipeDto d = new RecipeDto();
        d.setRecipeId(s.str(rc, "recipeId"));
        d.setRecipeNo(s.str(rc, "recipeNo"));
        d.setRegNo(s.str(rc, "regNo"));
        d.setRecipeDate(s.str(rc, "recipeDate"));
        d.setRecipeDrName(s.str(rc, "recipeDrName"));
        d.setPayStatus(s.recipePay(s.str(rc, "recipeId")));
        double fee = recipeFee(s, rc);
        d.setRecipeFee(money(fee));
        d.setSumFee(money(fee));
        d.setPubFee("0.00");
        d.setClinicPayWay("");
        d.setApplyId(s.str(rc, "applyId"));
        List<RecipeItemDto> items = new ArrayList<>();
        int medical = 0;
        for (String[] it : s.rows(rc, "items")) {
            RecipeItemDto i = new RecipeItemDto();
            i.setRecipeType(it[0]);
            i.setFeeType(it[0]);
            i.setItemName(it[1]);
            i.setItemSpec(it[2]);
            i.setItemNum(it[3]);
            i.setItemPrice(it[4]);
            i.setItemFee(money(Double.parseDouble(it[3]) * Double.parseDouble(it[4])));
            i.setExecDeptName("药品".equals(it[0]) ? "门诊西药房" : "医技科室");
            i.setExecLocation("药品".equals(it[0]) ? "门诊楼1楼西药房" : s.str(rc, "location"));
            if ("药品".equals(it[0])) medical++;
            items.add(i);
        }
        d.setRecipeItems(items);
        d.setMedicalCount(medical);
        d.setNonMedicalCount(items.size() - medical);
        return d;
    }

    /** Recipes the hospital holds for the cards of one patient (or all), by pay status, type, dates, visit. */
    public GetRecipesResp getRecipes(GetRecipesReq req) {
        User u = s.user(req.getHeader());
        String from = Store.ymd(req.getFromDate()), to = Store.ymd(req.getToDate());
        String regNo = null;
        if (req.getRegId() > 0) {
            Reg g = s.regs.get(req.getRegId());
            if (g == null || g.userId != u.id) throw notFound("挂号记录");
            regNo = g.regNo;
        }
        List<RecipeDto> l = new ArrayList<>();
        for (Patient p : s.scope(u, req.isSetPatientId(), req.getPatientId())) {
            for (JsonObject rc : s.his(p, "recipes")) {
                String pay = s.recipePay(s.str(rc, "recipeId")), day = s.str(rc, "recipeDate").substring(0, 8);
                if (req.isSetPayStatus() && req.getPayStatus() >= 0 && (req.getPayStatus() == 0) != "0".equals(pay)) continue;
                if (req.isSetRecipeType() && req.getRecipeType() != Store.num(rc, "recipeType")) continue;
                if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
                if (regNo != null && !regNo.equals(s.str(rc, "regNo"))) continue;
                RecipeDto d = recipe(rc);
                if (!s.str(rc, "applyId").isEmpty()) d.setTcAppointStatus(s.applyStatus(rc));
                l.add(d);
            }
        }
        GetRecipesResp r = new GetRecipesResp();
        r.setRecipes(l);
        return r;
    }

    /** One payment order for unpaid recipes of the patient; an older unpaid order for them is cancelled. */
    public OrderRecipeResp orderRecipe(OrderRecipeReq req) {
        User u = s.user(req.getHeader());
        Patient p = s.patient(u, req.getPatientId());
        Set<String> ids = new LinkedHashSet<>();
        if (req.isSetRecipeIds()) for (long id : req.getRecipeIds()) ids.add(String.valueOf(id));
        if (req.isSetTcRecipeDetails()) for (TcRecipeDetail d : req.getTcRecipeDetails()) ids.add(String.valueOf(d.getRecipeId()));
        if (ids.isEmpty()) throw err(BAD_REQUEST, "请选择要缴费的处方");
        List<JsonObject> chosen = new ArrayList<>();
        double fee = 0;
        for (String id : ids) {
            JsonObject rc = null;
            for (JsonObject x : s.his(p, "recipes")) if (s.str(x, "recipeId").equals(id)) rc = x;
            if (rc == null) throw notFound("处方" + id);
            if (!"0".equals(s.recipePay(id))) throw err(BAD_REQUEST, "处方" + s.str(rc, "recipeNo") + "已缴费");
            chosen.add(rc);
            fee += recipeFee(s, rc);
        }
        for (String id : ids) {
            Order old = s.recipeOrders.get(id);
            if (old != null && old.status == UNPAID) old.status = CANCELLED;
        }
        Order o = s.order(RECIPE, u, p.id, fee, "门诊缴费", new ArrayList<>(ids));
        for (String id : ids) s.recipeOrders.put(id, o);
        OrderRecipeResp r = new OrderRecipeResp();
        r.setOrderId(String.valueOf(o.id));
        r.setFee(money(fee));
        return r;
    }

    // ---------------------------------------------------------------- top-ups and deposits

    private JsonObject dict(String type, String id) {
        for (JsonObject o : s.list("dicts." + type)) if (id == null || s.str(o, "dictId").equals(id)) return o;
        throw err(BAD_REQUEST, "不支持的类型");
    }

    private static void range(JsonObject dict, double fee) {
        if (fee < dict.get("minPayment").getAsDouble() || fee > dict.get("maxPayment").getAsDouble()) {
            throw err(BAD_REQUEST, "金额须在" + money(dict.get("minPayment").getAsDouble()) + "至" + money(dict.get("maxPayment").getAsDouble()) + "元之间");
        }
    }

    /** Cards and inpatient numbers of the account, and those topped up before. */
    public ChargeHistoryResp chargeHistory(ChargeHistoryReq req) {
        User u = s.user(req.getHeader());
        List<BizPatientMedMapping> cards = new ArrayList<>();
        List<BizInpatientMapping> inpatients = new ArrayList<>();
        for (Patient p : s.patientsOf(u)) {
            for (Card c : p.cards) {
                BizPatientMedMapping m = new BizPatientMedMapping();
                m.setId(c.id);
                m.setPatientId(p.id);
                m.setPatientName(p.name);
                m.setHospitalId(s.hospId);
                m.setHospitalName(s.hospName);
                m.setMarkNo(c.markNo);
                m.setMarkType(c.markType);
                m.setHisPatientId(c.markNo);
                m.setBarCode(c.markNo);
                m.setBindDate(c.created);
                m.setIsDefault(p.cards.indexOf(c) == 0 ? "1" : "0");
                cards.add(m);
            }
            for (String no : p.inpatientNos) {
                BizInpatientMapping m = new BizInpatientMapping();
                m.setHisInpatientNo(no);
                m.setPatientId(p.id);
                m.setPatientName(p.name);
                inpatients.add(m);
            }
        }
        List<OrderChargeDto> charges = new ArrayList<>();
        List<InpatientPrePaymentDto> deposits = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Order o : s.orders.values()) {
            if (o.userId != u.id || o.status != PAID) continue;
            if (o.kind == CHARGE && seen.add("C" + ((String[]) o.ref)[0])) {
                OrderChargeDto d = new OrderChargeDto();
                d.setMarkNo(((String[]) o.ref)[0]);
                d.setMarkType(((String[]) o.ref)[1]);
                d.setName(((String[]) o.ref)[2]);
                charges.add(d);
            }
            if (o.kind == PREPAY && seen.add("I" + o.ref)) {
                InpatientPrePaymentDto d = new InpatientPrePaymentDto();
                d.setHisInpatientNo((String) o.ref);
                d.setName(s.str(s.find("inpatients", "inpatientNo", (String) o.ref), "patientName"));
                deposits.add(d);
            }
        }
        ChargeHistoryResp r = new ChargeHistoryResp();
        r.setBizPatientMedMapping(cards);
        r.setBizInpatientMapping(inpatients);
        // The histories travel only when there is one (the app falls back to the mappings when unset).
        if (!charges.isEmpty()) r.setOrderChargel(charges);
        if (!deposits.isEmpty()) r.setInpatient(deposits);
        return r;
    }

    public GetChargeBalanceResp getChargeBalance(GetChargeBalanceReq req) {
        User u = s.user(req.getHeader());
        for (Patient p : s.patientsOf(u)) {
            for (Card c : p.cards) {
                if (c.markNo.equals(req.getMarkNo())) {
                    GetChargeBalanceResp r = new GetChargeBalanceResp();
                    r.setBalance(money(s.balances.get(c.markNo)));
                    return r;
                }
            }
        }
        throw notFound("就诊卡");
    }

    /** Top-up order for any card the hospital knows, given the holder's name as on the card. */
    public OrderChargeResp orderCharge(OrderChargeReq req) {
        User u = s.user(req.getHeader());
        JsonObject rec = s.hisCards.get(req.getMarkNo());
        if (rec == null || !s.str(rec, "markType").equals(req.getMarkType())) throw err(BAD_REQUEST, "卡号不存在，请核对后重试");
        if (!s.str(rec, "name").equals(req.getPatientName())) throw err(BAD_REQUEST, "卡号与姓名不符");
        range(dict("MARK_TYPE", req.getMarkType()), req.getPaymentFee());
        long patientId = 0;
        for (Patient p : s.patientsOf(u)) for (Card c : p.cards) if (c.markNo.equals(req.getMarkNo())) patientId = p.id;
        Order o = s.order(CHARGE, u, patientId, req.getPaymentFee(), "就诊卡充值", new String[] {req.getMarkNo(), req.getMarkType(), req.getPatientName()});
        OrderChargeResp r = new OrderChargeResp();
        r.setOrderId(String.valueOf(o.id));
        return r;
    }

    /** Deposit order for a current stay, given the inpatient number and the patient's name. */
    public InpatientPrePaymentResp inpatientPrePayment(InpatientPrePaymentReq req) {
        User u = s.user(req.getHeader());
        JsonObject stay = req.isSetHisInpatientNo() ? s.find("inpatients", "inpatientNo", req.getHisInpatientNo())
                : s.find("inpatients", "recordId", String.valueOf(req.getRecordId()));
        if (stay == null) throw err(BAD_REQUEST, "住院号不存在，请核对后重试");
        if (req.isSetName() && !s.str(stay, "patientName").equals(req.getName())) throw err(BAD_REQUEST, "住院号与姓名不符");
        if ("1".equals(s.str(stay, "status"))) throw err(BAD_REQUEST, "该住院记录已出院结算，不能预交");
        range(dict("PRE_PAYMENT", null), req.getTotalFee());
        Order o = s.order(PREPAY, u, req.getPatientId(), req.getTotalFee(), "住院预交金", s.str(stay, "inpatientNo"));
        InpatientPrePayment d = new InpatientPrePayment();
        d.setOrderId(String.valueOf(o.id));
        d.setFee(money(o.fee));
        InpatientPrePaymentResp r = new InpatientPrePaymentResp();
        r.setInpatientPrePayment(d);
        return r;
    }

    /** Deposits paid for a stay: the one made on admission and those paid through the app. */
    public GetPrePaymentDetailResp getPrePaymentDetail(GetPrePaymentDetailReq req) {
        s.user(req.getHeader());
        JsonObject stay = s.find("inpatients", "recordId", String.valueOf(req.getRecordId()));
        if (stay == null) throw notFound("住院记录");
        List<PrePaymentInfo> l = new ArrayList<>();
        l.add(new PrePaymentInfo());
        for (Order o : s.orders.values()) if (o.kind == PREPAY && o.status == PAID && s.str(stay, "inpatientNo").equals(o.ref)) l.add(new PrePaymentInfo());
        GetPrePaymentDetailResp r = new GetPrePaymentDetailResp();
        r.setPrePaymentInfos(Store.page(l, req.getPage(), null));
        return r;
    }

    /** Deposits of a stay: the admission deposit plus paid deposit orders. */
    double deposits(JsonObject stay) {
        double t = stay.get("prePayment").getAsDouble();
        for (Order o : s.orders.values()) if (o.kind == PREPAY && o.status == PAID && s.str(stay, "inpatientNo").equals(o.ref)) t += o.fee;
        return t;
    }

    /** The bank's e-account management page of the account (or of one of its patients), signed for it. */
    public GetEaccountManageURLResp getEaccountManageURL(GetEaccountManageURLReq req) {
        User u = s.user(req.getHeader());
        String q = "hospitalId=" + s.hospId + "&userId=" + u.id + (req.getPatientId() > 0 ? "&patientId=" + s.patient(u, req.getPatientId()).id : "")
                + "&timestamp=" + System.currentTimeMillis() / 1000;
        GetEaccountManageURLResp r = new GetEaccountManageURLResp();
        r.setUrl(s.seed.get("eaccountUrl").getAsString() + "?" + q + "&sign=" + sign(q));
        return r;
    }

    public GetLogisticsMsgResp getLogisticsMsg(GetLogisticsMsgReq req) {
        User u = s.user(req.getHeader());
        for (Order o : s.orders.values()) if (o.userId == u.id && o.no.equals(req.getOrderNo()) && o.kind == RECIPE) return new GetLogisticsMsgResp();
        throw notFound("配送订单");
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.ReqHeader;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TType;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Backend stand-in (stubs/server): the hospital server's state, held in memory and seeded from
 * stubs/server/seed.json. Holds the accounts, patients, cards, bookings, orders and messages the
 * calls create, plus the helpers the domain classes share (ids, dates, paging, errors, seed access).
 */
final class Store {

    /** A non-zero response status with its message; the dispatcher turns it into the RespHeader. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final int INVALID_TOKEN = -3, PHONE_REGISTERED = 55, ORDER_NOT_PAID = 65, FAILED = 4, BAD_REQUEST = 1, NOT_FOUND = 2;
    /** Order (bill) statuses, as the app's BillStatus names them. */
    static final int UNPAID = 0, PAID = 2, REFUNDED = 4, CANCELLED = 5, CLOSED = 11, BOOKED = 13;
    /** Order kinds, as the payment records screen names them. */
    static final int REG = 10, RECIPE = 20, PREPAY = 30, CHARGE = 40, PHYSICAL = 60, CHECK = 80;

    static final class User {
        int id;
        String phone, password, accountName = "", nickName = "", userHead = "", token, signingKey;
    }

    static final class Patient {
        long id;
        int userId, gender = -1, papersType, isChild;
        String name = "", phone = "", papersNo = "", bornDate = "", address = "", head = "", created;
        final List<Card> cards = new ArrayList<>();
        final List<String> inpatientNos = new ArrayList<>();
    }

    static final class Card {
        long id, patientId;
        String markType, markNo, created;
    }

    /** A bookable time point: outpatient (targetType 0 department, 1 doctor), cloud, check equipment. */
    static final class Point {
        String id, date, start, end, noon, levelId, levelName;
        int targetType, places, booked;
        long targetId, deptId, drId;
        boolean cloud;
        final List<String[]> fees = new ArrayList<>();
    }

    static final class Order {
        long id, patientId;
        int kind, userId, status;
        double fee;
        String no, created, expire, paidAt, refundedAt, payWay, desc, tradeNo;
        Object ref;
    }

    static final class Reg {
        long id, patientId;
        int userId, regType, queueNo;
        Point point;
        Order order;
        String regNo, created, complaint;
        boolean checkedIn;
    }

    /** A check (medical technology) or physical-examination booking. */
    static final class Booking {
        long id, patientId;
        int userId, kind, surplus = 2;
        Order order;
        Point point;
        String created, itemName, location, applyId = "", date, pointName, cancelReason;
        JsonObject item;
    }

    static final class Msg {
        long time;
        int userId;
        String alert;
        final Map<String, String> extras = new LinkedHashMap<>();
    }

    final JsonObject seed;
    final File mediaDir;
    /** Base URL of the picture server ("http://127.0.0.1:PORT/"). */
    String mediaBase = "";
    final Calendar today;
    final int hospId;
    final String hospName;
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;

    final Map<String, String[]> authCodes = new HashMap<>();  // phone -> {code, purpose, expiry millis}
    final List<User> users = new ArrayList<>();
    final Map<Long, Patient> patients = new LinkedHashMap<>();
    final Map<String, Point> points = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Reg> regs = new LinkedHashMap<>();
    final Map<Long, Booking> bookings = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    /** Payment of the hospital's recipes (recipeId -> last order) and bookings of doctor-ordered checks (applyId). */
    final Map<String, Order> recipeOrders = new HashMap<>();
    final Map<String, Booking> applies = new HashMap<>();
    /** Card registry of the hospital (HIS): seeded cards plus the ones issued; markNo -> record. */
    final Map<String, JsonObject> hisCards = new LinkedHashMap<>();
    final Map<String, Double> balances = new HashMap<>();

    Store(File seedFile, File mediaDir) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        this.mediaDir = mediaDir;
        mediaDir.mkdirs();
        today = Calendar.getInstance();
        JsonObject h = seed.getAsJsonObject("hospital");
        hospId = h.get("id").getAsInt();
        hospName = h.get("name").getAsString();
        for (JsonElement e : seed.getAsJsonArray("hisCards")) {
            JsonObject c = e.getAsJsonObject();
            hisCards.put(str(c, "markNo"), c);
            balances.put(str(c, "markNo"), Double.parseDouble(str(c, "balance")));
        }
    }

    // ---------------------------------------------------------------- ids, codes, time

    synchronized long nextId() {
        return ++seq;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomKey(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    static String now() {
        return fmt(new Date(), "yyyyMMddHHmmss");
    }

    /** The day at the given offset from the start day, yyyyMMdd. */
    String day(int offset) {
        Calendar c = (Calendar) today.clone();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return fmt(c.getTime(), "yyyyMMdd");
    }

    static Date parse(String s, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
        } catch (ParseException | NullPointerException e) {
            throw new ApiError(BAD_REQUEST, "日期格式不正确：" + s);
        }
    }

    /** First 8 digits of a date or date-time string (yyyyMMdd...), or null when absent. */
    static String ymd(String s) {
        return s == null || s.length() < 8 ? null : s.substring(0, 8);
    }

    static String plusMinutes(String yyyyMMddHHmmss, int minutes) {
        Date d = parse(yyyyMMddHHmmss, "yyyyMMddHHmmss");
        return fmt(new Date(d.getTime() + minutes * 60000L), "yyyyMMddHHmmss");
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Resolves "media:PATH" to the picture server and a seed date macro: "@D" -> yyyyMMdd, "@DTHH:mm" -> yyyyMMddHHmmss, "...|pattern". */
    String text(String s) {
        if (s != null && s.startsWith("media:")) return mediaUrl(s.substring(6));
        if (s == null || !s.startsWith("@")) return s;
        String pattern = null;
        int bar = s.indexOf('|');
        if (bar > 0) {
            pattern = s.substring(bar + 1);
            s = s.substring(0, bar);
        }
        int t = s.indexOf('T');
        Calendar c = (Calendar) today.clone();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(s.substring(1, t < 0 ? s.length() : t)));
        c.set(Calendar.HOUR_OF_DAY, t < 0 ? 0 : Integer.parseInt(s.substring(t + 1, t + 3)));
        c.set(Calendar.MINUTE, t < 0 ? 0 : Integer.parseInt(s.substring(t + 4, t + 6)));
        c.set(Calendar.SECOND, 0);
        return fmt(c.getTime(), pattern != null ? pattern : t < 0 ? "yyyyMMdd" : "yyyyMMddHHmmss");
    }

    // ---------------------------------------------------------------- errors and checks

    static ApiError err(int status, String msg) {
        return new ApiError(status, msg);
    }

    static ApiError notFound(String what) {
        return new ApiError(NOT_FOUND, what + "不存在");
    }

    /** The signed-in user of a request; a missing or unknown token answers -3. */
    User user(ReqHeader h) {
        String token = h == null ? null : h.getToken();
        if (token != null) {
            for (User u : users) {
                if (token.equals(u.token) && (h.getUserId() == 0 || h.getUserId() == u.id)) return u;
            }
        }
        throw err(INVALID_TOKEN, "登录已失效，请重新登录");
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    Patient patient(User u, long patientId) {
        Patient p = patients.get(patientId);
        if (p == null || p.userId != u.id) throw notFound("就诊人");
        return p;
    }

    List<Patient> patientsOf(User u) {
        List<Patient> list = new ArrayList<>();
        for (Patient p : patients.values()) if (p.userId == u.id) list.add(p);
        return list;
    }

    /** Patients of the user, or just the one asked for when the id is set. */
    List<Patient> scope(User u, boolean isSet, long patientId) {
        return isSet && patientId > 0 ? Collections.singletonList(patient(u, patientId)) : patientsOf(u);
    }

    Card card(Patient p, String markType) {
        for (Card c : p.cards) if (markType == null || markType.equals(c.markType)) return c;
        return null;
    }

    /** Seed records of the hospital for the cards bound to the patient (visits, reports, recipes...). */
    List<JsonObject> his(Patient p, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (Card c : p.cards) {
            JsonObject rec = hisCards.get(c.markNo);
            if (rec != null && rec.has(key)) for (JsonElement e : rec.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---------------------------------------------------------------- orders

    /** A new order; one with a fee waits for payment until the hospital's pay time runs out. */
    Order order(int kind, User u, long patientId, double fee, String desc, Object ref) {
        Order o = new Order();
        o.id = nextId();
        o.no = fmt(new Date(), "yyyyMMdd") + o.id;
        o.kind = kind;
        o.userId = u.id;
        o.patientId = patientId;
        o.fee = fee;
        o.desc = desc;
        o.ref = ref;
        o.created = now();
        o.status = fee > 0.0001 ? UNPAID : BOOKED;
        if (o.status == UNPAID) o.expire = plusMinutes(o.created, hospital().get("payMinutes").getAsInt());
        orders.put(o.id, o);
        return o;
    }

    Order order(User u, long orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.userId != u.id) throw notFound("订单");
        return o;
    }

    /** Gives back the place an order held. */
    void release(Order o) {
        Point p = o.ref instanceof Reg ? ((Reg) o.ref).point : o.ref instanceof Booking ? ((Booking) o.ref).point : null;
        if (p != null) p.booked--;
    }

    /** Closes unpaid orders whose pay time has run out (run before every call). */
    void sweep() {
        String now = now();
        for (Order o : orders.values()) {
            if (o.status == UNPAID && o.expire != null && o.expire.compareTo(now) < 0) {
                o.status = CLOSED;
                release(o);
            }
        }
    }

    static String statusName(int status) {
        switch (status) {
            case UNPAID: return "未支付";
            case PAID: return "已支付";
            case REFUNDED: return "已退费";
            case CANCELLED: return "已取消";
            case CLOSED: return "交易关闭";
            case BOOKED: return "预约成功";
            case 102: return "候诊中";
            default: return "未知状态";
        }
    }

    /** Doctor-ordered check of a recipe: 0 unpaid, 2 paid but not booked, 3 booked, 4 cancelled. */
    int applyStatus(JsonObject recipe) {
        if (!"2".equals(recipePay(str(recipe, "recipeId")))) return 0;
        Booking b = applies.get(str(recipe, "applyId"));
        return b == null ? 2 : b.cancelReason != null ? 4 : 3;
    }

    /** "2" once an order holding the recipe is paid, else "0". */
    String recipePay(String recipeId) {
        Order o = recipeOrders.get(recipeId);
        return o != null && o.status == PAID ? "2" : "0";
    }

    // ---------------------------------------------------------------- points

    static String startTs(Point p) {
        return p.date + p.start.replace(":", "") + "00";
    }

    static String endTs(Point p) {
        return p.date + p.end.replace(":", "") + "00";
    }

    String pointName(Point p) {
        return str(seed.getAsJsonObject("noonNames"), p.noon) + " " + p.start + "-" + p.end;
    }

    /** Adds the time points of a schedule: the given day offsets, half-days and places per point. */
    void addPoints(String prefix, int targetType, long targetId, long deptId, long drId, List<Integer> days, List<String> noons,
                   int places, List<String[]> fees, String levelId, String levelName, boolean cloud) {
        for (int d : days) {
            for (String noon : noons) {
                for (JsonElement tp : seed.getAsJsonObject("timePoints").getAsJsonArray(noon)) {
                    String[] se = tp.getAsString().split("-");
                    Point p = new Point();
                    p.date = day(d);
                    p.start = se[0];
                    p.end = se[1];
                    p.id = prefix + targetId + "-" + p.date + "-" + p.start.replace(":", "");
                    p.noon = noon;
                    p.targetType = targetType;
                    p.targetId = targetId;
                    p.deptId = deptId;
                    p.drId = drId;
                    p.places = places;
                    p.levelId = levelId;
                    p.levelName = levelName;
                    p.cloud = cloud;
                    p.fees.addAll(fees);
                    points.put(p.id, p);
                }
            }
        }
    }

    static double total(Point p) {
        double t = 0;
        for (String[] f : p.fees) t += Double.parseDouble(f[1]);
        return t;
    }

    // ---------------------------------------------------------------- inpatient stays

    /** Days of a stay (yyyyMMdd) from admission to discharge or today. */
    List<String> stayDays(JsonObject st) {
        List<String> l = new ArrayList<>();
        int end = st.has("to") ? (int) num(st, "to") : 0;
        for (int d = (int) num(st, "from"); d <= end; d++) l.add(day(d));
        return l;
    }

    /** What one day of the stay costs: its daily items, price times count. */
    double dayCost(JsonObject st) {
        double t = 0;
        for (String[] it : rows(st, "items")) t += Double.parseDouble(it[2]) * Double.parseDouble(it[3]);
        return t;
    }

    double stayCost(JsonObject st) {
        return dayCost(st) * stayDays(st).size();
    }

    // ---------------------------------------------------------------- paging

    /** The page of the list the request asks for (pageNo from 1), and the page echoed with total. */
    static <T> List<T> page(List<T> all, Page req, Page[] out) {
        int no = req != null && req.getPageNo() > 0 ? req.getPageNo() : 1;
        int size = req != null && req.getPageSize() > 0 ? req.getPageSize() : Math.max(all.size(), 1);
        long from = (long) (no - 1) * size;
        Page p = new Page();
        p.setPageNo(no);
        p.setPageSize(size);
        p.setTotal(all.size());
        if (out != null) out[0] = p;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------- messages

    /** Queues a message for the user's next pullMsgs, titled to say what it is; extras are key/value pairs. */
    void push(int userId, String title, String alert, String... kv) {
        Msg m = new Msg();
        m.time = Math.max(System.currentTimeMillis(), msgs.isEmpty() ? 0 : msgs.get(msgs.size() - 1).time + 1);
        m.userId = userId;
        m.alert = alert;
        m.extras.put("msgId", "M" + nextId());
        m.extras.put("userId", String.valueOf(userId));
        m.extras.put("title", title);
        m.extras.put("msgBody", alert);
        m.extras.put("msgDate", String.valueOf(m.time));  // epoch milliseconds, as the app's message screens read it
        m.extras.put("hospId", String.valueOf(hospId));
        m.extras.put("hospName", hospName);
        for (int i = 0; i + 1 < kv.length; i += 2) m.extras.put(kv[i], kv[i + 1]);
        msgs.add(m);
    }

    // ---------------------------------------------------------------- media

    /** Saves uploaded bytes as a file in the media folder and answers its URI. */
    String saveMedia(String name, byte[] data) {
        try {
            File f = new File(mediaDir, name + "-" + nextId() + ".jpg");
            Files.write(f.toPath(), data);
            return mediaUrl("media/" + f.getName());
        } catch (IOException e) {
            throw err(FAILED, "文件保存失败");
        }
    }

    String mediaUrl(String path) {
        return mediaBase + path;
    }

    /** A plain PNG picture drawn by the server (start, map and PACS pictures): a colour field with a white frame, no fonts needed. */
    static byte[] picture(int w, int h, Color bg) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillRect(w / 10, h / 10, w - w / 5, Math.max(1, h / 40));
        g.drawRect(w / 20, h / 20, w - w / 10, h - h / 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- seed access

    JsonObject hospital() {
        return seed.getAsJsonObject("hospital");
    }

    JsonObject physical() {
        return seed.getAsJsonObject("physical");
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = key.contains(".") ? seed.getAsJsonObject(key.substring(0, key.indexOf('.'))).get(key.substring(key.indexOf('.') + 1)) : seed.get(key);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) l.add(x.getAsJsonObject());
        return l;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : text(e.getAsString());
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsInt());
        return l;
    }

    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    /** Rows of a seed array of arrays, e.g. [["血常规","20.00","1"], ...]. */
    List<String[]> rows(JsonObject o, String k) {
        List<String[]> l = new ArrayList<>();
        if (o != null && o.has(k)) {
            for (JsonElement e : o.getAsJsonArray(k)) {
                JsonArray a = e.getAsJsonArray();
                String[] row = new String[a.size()];
                for (int i = 0; i < row.length; i++) row[i] = text(a.get(i).getAsString());
                l.add(row);
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- JSON -> Thrift structs

    /** Builds a Thrift struct from a seed object: each key that names a field is set by its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    <T extends TBase> T thrift(JsonObject o, Class<T> c) {
        try {
            T t = c.getDeclaredConstructor().newInstance();
            Map<? extends TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap(c);
            for (Map.Entry<? extends TFieldIdEnum, FieldMetaData> e : meta.entrySet()) {
                JsonElement v = o.get(e.getKey().getFieldName());
                if (v != null && !v.isJsonNull()) t.setFieldValue(e.getKey(), value(v, e.getValue().valueMetaData));
            }
            return t;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    <T extends TBase<?, ?>> List<T> thrifts(List<JsonObject> list, Class<T> c) {
        List<T> l = new ArrayList<>();
        for (JsonObject o : list) l.add(thrift(o, c));
        return l;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object value(JsonElement v, FieldValueMetaData m) {
        switch (m.type) {
            case TType.STRING:
                return m.isBinary() ? ByteBuffer.wrap(v.getAsString().getBytes(StandardCharsets.UTF_8)) : text(v.getAsString());
            case TType.BOOL: return v.getAsBoolean();
            case TType.BYTE: return v.getAsByte();
            case TType.I16: return v.getAsShort();
            case TType.I32: return v.getAsInt();
            case TType.I64: return v.getAsLong();
            case TType.DOUBLE: return v.getAsDouble();
            case TType.LIST:
            case TType.SET: {
                FieldValueMetaData em = m.type == TType.LIST ? ((ListMetaData) m).elemMetaData : ((SetMetaData) m).elemMetaData;
                Collection c = m.type == TType.LIST ? new ArrayList() : new HashSet();
                for (JsonElement x : v.getAsJsonArray()) c.add(value(x, em));
                return c;
            }
            case TType.MAP: {
                Map map = new LinkedHashMap();
                for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) {
                    map.put(value(new com.google.gson.JsonPrimitive(x.getKey()), ((MapMetaData) m).keyMetaData), value(x.getValue(), ((MapMetaData) m).valueMetaData));
                }
                return map;
            }
            case TType.STRUCT: return thrift(v.getAsJsonObject(), ((StructMetaData) m).structClass);
            default: throw new IllegalArgumentException("type " + m.type);
        }
    }
}

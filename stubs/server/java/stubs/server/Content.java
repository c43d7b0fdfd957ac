package stubs.server;

import com.google.gson.JsonObject;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.AddReadAmountReq;
import com.telralor.api1.tf.req.AddReceivingAddressReq;
import com.telralor.api1.tf.req.DelReceivingAddressReq;
import com.telralor.api1.tf.req.FeedbackReq;
import com.telralor.api1.tf.req.GetAppVerInfoReq;
import com.telralor.api1.tf.req.GetBannersReq;
import com.telralor.api1.tf.req.GetDictDataReq;
import com.telralor.api1.tf.req.GetFeedBacksReq;
import com.telralor.api1.tf.req.GetGuideReq;
import com.telralor.api1.tf.req.GetHospAnnReq;
import com.telralor.api1.tf.req.GetHospMapsReq;
import com.telralor.api1.tf.req.GetHospReq;
import com.telralor.api1.tf.req.GetInfoClassifyReq;
import com.telralor.api1.tf.req.GetLatestVerReq;
import com.telralor.api1.tf.req.GetNewsReq;
import com.telralor.api1.tf.req.GetQAListReq;
import com.telralor.api1.tf.req.GetReceivingAddressListReq;
import com.telralor.api1.tf.req.GetStartPicsReq;
import com.telralor.api1.tf.req.GetSysDictDataReq;
import com.telralor.api1.tf.req.ModifyReceivingAddressReq;
import com.telralor.api1.tf.req.PullMsgsReq;
import com.telralor.api1.tf.resp.AddReadAmountResp;
import com.telralor.api1.tf.resp.AddReceivingAddressResp;
import com.telralor.api1.tf.resp.BannerDto;
import com.telralor.api1.tf.resp.DelReceivingAddressResp;
import com.telralor.api1.tf.resp.DictData;
import com.telralor.api1.tf.resp.FeedBackDto;
import com.telralor.api1.tf.resp.FeedbackResp;
import com.telralor.api1.tf.resp.GetAppVerInfoResp;
import com.telralor.api1.tf.resp.GetBannersResp;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.GetFeedBacksResp;
import com.telralor.api1.tf.resp.GetGuideResp;
import com.telralor.api1.tf.resp.GetHospAnnResp;
import com.telralor.api1.tf.resp.GetHospMapsResp;
import com.telralor.api1.tf.resp.GetHospResp;
import com.telralor.api1.tf.resp.GetInfoClassifyResp;
import com.telralor.api1.tf.resp.GetLatestVerResp;
import com.telralor.api1.tf.resp.GetNewsResp;
import com.telralor.api1.tf.resp.GetQAListResp;
import com.telralor.api1.tf.resp.GetReceivingAddressListResp;
import com.telralor.api1.tf.resp.GetStartPicsResp;
import com.telralor.api1.tf.resp.GetSysDictDataResp;
import com.telralor.api1.tf.resp.HospAnnDto;
import com.telralor.api1.tf.resp.HospMapDto;
import com.telralor.api1.tf.resp.InfoClassifyDto;
import com.telralor.api1.tf.resp.ModifyReceivingAddressResp;
import com.telralor.api1.tf.resp.NewsDto;
import com.telralor.api1.tf.resp.PhoneNoDto;
import com.telralor.api1.tf.resp.PullMsgsResp;
import com.telralor.api1.tf.resp.PushmsgDto;
import com.telralor.api1.tf.resp.QADto;
import com.telralor.api1.tf.resp.QATypeDto;
import com.telralor.api1.tf.resp.ReceivingAddressDto;
import com.telralor.api1.tf.resp.StartPics;
import com.telralor.api1.tf.resp.SysDictDataDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Store.Msg;
import stubs.server.Store.User;

import static stubs.server.Store.BAD_REQUEST;
import static stubs.server.Store.err;
import static stubs.server.Store.notFound;

/**
 * Backend stand-in: hospital information, news, announcements, guides, FAQ and feedback, messages,
 * delivery addresses, dictionaries, app versions and start pictures.
 */
final class Content {
    private static final String[] SERVICES = {"REG", "REG_PAY", "WAITING", "REPORT", "RECIPE_PAY", "IN_PATIENT", "MSG_PUSH", "ONLINE_REFUND",
        "CANCEL_REG_CURR_DAY", "RECIPE", "IN_PATIENT_PAY", "DISABLE_AUTO_GEN_MARK_NO", "AUTO_CHECK_IN", "PACS_IMAGE",
        "UN_SUPPORT_SEPARATE_RECIPE_PAY", "BIND_MED_CARD_WITHOUT_PAPER_NO", "MED_CARD_RECHARGE", "THIS_DAY_INPATIENT_HOSP_FEE_DETAIL",
        "REG_HOSP_PAY", "IS_SHOW_EVAL", "PHYSICAL"};
    private final Store s;
    private final Map<Long, Integer> reads = new HashMap<>();
    private final List<Object[]> feedbacks = new ArrayList<>();  // {userId, FeedBackDto}
    /** Delivery addresses per user. */
    final Map<Integer, Map<Long, ReceivingAddressDto>> addresses = new HashMap<>();

    Content(Store s) {
        this.s = s;
    }

    /** The hospital's service flags (one bit each, in the order the app numbers them), as a decimal string. */
    static String serviceCode(Store s) {
        long code = 0;
        for (String name : Store.strs(s.hospital(), "services")) {
            for (int i = 0; i < SERVICES.length; i++) if (SERVICES[i].equals(name)) code |= 1L << i;
        }
        return String.valueOf(code);
    }

    private void hosp(int hospId) {
        if (hospId != 0 && hospId != s.hospId) throw notFound("医院");
    }

    public GetHospResp getHosp(GetHospReq req) {
        hosp(req.getHospId());
        JsonObject h = s.hospital();
        GetHospResp r = new GetHospResp();
        r.setName(s.hospName);
        r.setAddress(s.str(h, "address"));
        r.setContactNo(s.str(h, "contactNo"));
        r.setDesc(s.str(h, "desc"));
        r.setHospImg(s.str(h, "hospImg"));
        r.setLat(s.str(h, "lat"));
        r.setLng(s.str(h, "lng"));
        r.setServiceCode(serviceCode(s));
        List<PhoneNoDto> phones = new ArrayList<>();
        for (String p : Store.strs(h, "phoneNos")) phones.add(new PhoneNoDto(p));
        r.setPhoneNos(phones);
        return r;
    }

    public GetBannersResp getBanners(GetBannersReq req) {
        hosp(req.getHospId());
        GetBannersResp r = new GetBannersResp();
        r.setBannerDtos(s.thrifts(s.list("banners"), BannerDto.class));
        return r;
    }

    public GetHospAnnResp getHospAnn(GetHospAnnReq req) {
        hosp(req.getHospId());
        Page[] page = new Page[1];
        GetHospAnnResp r = new GetHospAnnResp();
        r.setHospAnn(Store.page(s.thrifts(s.list("announcements"), HospAnnDto.class), req.getPage(), page));
        r.setPage(page[0]);
        return r;
    }

    public GetInfoClassifyResp getInfoClassify(GetInfoClassifyReq req) {
        GetInfoClassifyResp r = new GetInfoClassifyResp();
        r.setInfoClassifys(s.thrifts(s.list("newsTypes"), InfoClassifyDto.class));
        return r;
    }

    /** News of a category (newsType = its id) or all, pinned first then newest, paged; reads counted. */
    public GetNewsResp getNews(GetNewsReq req) {
        hosp(req.getHospId());
        List<NewsDto> pinned = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject n : s.list("news")) {
            if (req.isSetNewsType() && !req.getNewsType().equals(s.str(n, "type"))) continue;
            NewsDto d = s.thrift(n, NewsDto.class);
            JsonObject type = s.find("newsTypes", "infoClassifyId", s.str(n, "type"));
            d.setNewsTypeName(s.str(type, "infoClassifyName"));
            d.setReadAmount(String.valueOf(Long.parseLong(d.getReadAmount()) + (reads.containsKey(d.getNewId()) ? reads.get(d.getNewId()) : 0)));
            (d.getStick() == 1 ? pinned : rest).add(d);
        }
        pinned.addAll(rest);
        Page[] page = new Page[1];
        GetNewsResp r = new GetNewsResp();
        r.setNewsDtos(Store.page(pinned, req.getPage(), page));
        r.setPage(page[0]);
        return r;
    }

    public AddReadAmountResp addReadAmount(AddReadAmountReq req) {
        if (s.find("news", "newId", String.valueOf(req.getNewId())) == null) throw notFound("资讯");
        reads.put(req.getNewId(), (reads.containsKey(req.getNewId()) ? reads.get(req.getNewId()) : 0) + 1);
        return new AddReadAmountResp();
    }

    public GetHospMapsResp getHospMaps(GetHospMapsReq req) {
        hosp(req.getHospId());
        GetHospMapsResp r = new GetHospMapsResp();
        r.setHospitalMaps(s.thrifts(s.list("hospitalMaps"), HospMapDto.class));
        return r;
    }

    public GetGuideResp getGuide(GetGuideReq req) {
        hosp(req.getHospId());
        GetGuideResp r = new GetGuideResp();
        r.setGuide(s.str(s.hospital(), "guide"));
        return r;
    }

    /** FAQ by category; a question text keeps the entries whose question or answer contains it. */
    public GetQAListResp getQAList(GetQAListReq req) {
        List<QATypeDto> l = new ArrayList<>();
        for (QATypeDto t : s.thrifts(s.list("qa"), QATypeDto.class)) {
            List<QADto> hits = new ArrayList<>();
            for (QADto q : t.getQaDtos()) {
                if (!req.isSetQuestion() || q.getQuestion().contains(req.getQuestion()) || q.getAnswer().contains(req.getQuestion())) hits.add(q);
            }
            if (!hits.isEmpty()) {
                t.setQaDtos(hits);
                l.add(t);
            }
        }
        GetQAListResp r = new GetQAListResp();
        r.setQaTypeDtos(l);
        return r;
    }

    public FeedbackResp feedback(FeedbackReq req) {
        User u = s.user(req.getHeader());
        if (req.getFeedback() == null || req.getFeedback().trim().isEmpty()) throw err(BAD_REQUEST, "请输入反馈内容");
        if (req.getFeedback().length() > 500) throw err(BAD_REQUEST, "反馈内容不能超过500字");
        FeedBackDto d = new FeedBackDto();
        d.setQuestion(req.getFeedback().trim());
        d.setCreateDate(Store.now().substring(0, 8));
        d.setResolveStatus("待处理");
        feedbacks.add(0, new Object[] {u.id, d});
        return new FeedbackResp();
    }

    public GetFeedBacksResp getFeedBacks(GetFeedBacksReq req) {
        User u = s.user(req.getHeader());
        List<FeedBackDto> l = new ArrayList<>();
        for (Object[] f : feedbacks) if ((Integer) f[0] == u.id) l.add((FeedBackDto) f[1]);
        GetFeedBacksResp r = new GetFeedBacksResp();
        r.setFeedBackDtos(Store.page(l, req.getPage(), null));
        return r;
    }

    /** Messages made for the account after msgStartTime (millis); msgEndTime is the newest one's time. */
    public PullMsgsResp pullMsgs(PullMsgsReq req) {
        User u = s.user(req.getHeader());
        long end = req.getMsgStartTime();
        List<PushmsgDto> l = new ArrayList<>();
        for (Msg m : s.msgs) {
            if (m.userId != u.id || m.time <= req.getMsgStartTime()) continue;
            l.add(new PushmsgDto(m.alert, new LinkedHashMap<>(m.extras)));
            end = Math.max(end, m.time);
        }
        PullMsgsResp r = new PullMsgsResp();
        r.setPushmsgDto(l);
        r.setMsgEndTime(end);
        return r;
    }

    // ---------------------------------------------------------------- delivery addresses

    Map<Long, ReceivingAddressDto> addresses(User u) {
        if (!addresses.containsKey(u.id)) addresses.put(u.id, new LinkedHashMap<Long, ReceivingAddressDto>());
        return addresses.get(u.id);
    }

    public GetReceivingAddressListResp getReceivingAddressList(GetReceivingAddressListReq req) {
        GetReceivingAddressListResp r = new GetReceivingAddressListResp();
        r.setReceivingAddressList(new ArrayList<>(addresses(s.user(req.getHeader())).values()));
        return r;
    }

    /** Stores the address (the first one, or one marked default, becomes the default) after checking its fields. */
    public AddReceivingAddressResp addReceivingAddress(AddReceivingAddressReq req) {
        Map<Long, ReceivingAddressDto> m = addresses(s.user(req.getHeader()));
        ReceivingAddressDto d = address(m, new ReceivingAddressDto(), req.getConsignee(), req.getTelephone(), req.getDistrict(), req.getDetail(), req.getIsDefault());
        d.setRaId(s.nextId());
        m.put(d.getRaId(), d);
        return new AddReceivingAddressResp();
    }

    public ModifyReceivingAddressResp modifyReceivingAddress(ModifyReceivingAddressReq req) {
        Map<Long, ReceivingAddressDto> m = addresses(s.user(req.getHeader()));
        if (!m.containsKey(req.getRaId())) throw notFound("收货地址");
        address(m, m.get(req.getRaId()), req.getConsignee(), req.getTelephone(), req.getDistrict(), req.getDetail(), req.getIsDefault());
        return new ModifyReceivingAddressResp();
    }

    private static ReceivingAddressDto address(Map<Long, ReceivingAddressDto> m, ReceivingAddressDto d, String consignee, String telephone,
                                               String district, String detail, int isDefault) {
        if (blank(consignee) || blank(district) || blank(detail)) throw err(BAD_REQUEST, "请填写完整的收货信息");
        if (telephone == null || !telephone.matches("1\\d{10}")) throw err(BAD_REQUEST, "请输入正确的手机号码");
        boolean first = m.isEmpty() || (m.size() == 1 && m.containsValue(d));
        if (isDefault == 1) for (ReceivingAddressDto o : m.values()) o.setIsDefault(0);
        d.setConsignee(consignee.trim());
        d.setTelephone(telephone);
        d.setDistrict(district.trim());
        d.setDetail(detail.trim());
        d.setIsDefault(isDefault == 1 || first ? 1 : 0);
        return d;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public DelReceivingAddressResp delReceivingAddress(DelReceivingAddressReq req) {
        Map<Long, ReceivingAddressDto> m = addresses(s.user(req.getHeader()));
        ReceivingAddressDto d = m.remove(req.getRaId());
        if (d == null) throw notFound("收货地址");
        if (d.getIsDefault() == 1 && !m.isEmpty()) m.values().iterator().next().setIsDefault(1);
        return new DelReceivingAddressResp();
    }

    // ---------------------------------------------------------------- dictionaries, versions, pictures

    public GetDictDataResp getDictData(GetDictDataReq req) {
        if (!req.isSetDictType() || !s.seed.getAsJsonObject("dicts").has(req.getDictType())) throw notFound("字典类型");
        GetDictDataResp r = new GetDictDataResp();
        r.setDictDatas(s.thrifts(s.list("dicts." + req.getDictType()), DictData.class));
        if ("MARK_TYPE".equals(req.getDictType())) r.setMedCardGuide(s.str(s.seed, "medCardGuide"));
        return r;
    }

    public GetSysDictDataResp getSysDictData(GetSysDictDataReq req) {
        GetSysDictDataResp r = new GetSysDictDataResp();
        r.setSysDictDataDtos(s.thrifts(s.list("sysDict"), SysDictDataDto.class));
        return r;
    }

    /** The newest version released by today. */
    private JsonObject latest() {
        JsonObject best = null;
        for (JsonObject v : s.list("appVersions")) {
            if (Store.num(v, "releaseDay") <= 0 && (best == null || Store.num(v, "versionCode") > Store.num(best, "versionCode"))) best = v;
        }
        return best;
    }

    public GetLatestVerResp getLatestVer(GetLatestVerReq req) {
        JsonObject v = latest();
        GetLatestVerResp r = new GetLatestVerResp();
        r.setVersionCode((int) Store.num(v, "versionCode"));
        r.setVersionName(s.str(v, "versionName"));
        r.setReleaseNote(s.str(v, "releaseNote"));
        r.setForceUpdate(s.str(v, "forceUpdate"));
        r.setDownloadUrl(s.mediaUrl("app-" + s.str(v, "versionName") + ".apk"));
        return r;
    }

    /** The name and release note of the version the app reports, if the hospital released it. */
    public GetAppVerInfoResp getAppVerInfo(GetAppVerInfoReq req) {
        hosp(req.getHospitalId());
        for (JsonObject v : s.list("appVersions")) {
            if (Store.num(v, "versionCode") != req.getVersionCode()) continue;
            GetAppVerInfoResp r = new GetAppVerInfoResp();
            r.setVersionName(s.str(v, "versionName"));
            r.setReleaseNote(s.str(v, "releaseNote"));
            return r;
        }
        throw notFound("版本");
    }

    /**
     * Start pictures valid today, drawn for the screen size; with the same picture version as the app
     * already holds the list is empty.
     */
    public GetStartPicsResp getStartPics(GetStartPicsReq req) {
        List<StartPics> l = new ArrayList<>();
        StringBuilder ver = new StringBuilder(s.day(0));
        int w = req.getWeight() > 0 ? req.getWeight() : 720, h = req.getHeight() > 0 ? req.getHeight() : 1280;
        for (JsonObject p : s.list("startPics")) {
            if (Store.num(p, "from") > 0 || Store.num(p, "to") < 0) continue;
            StartPics sp = new StartPics();
            sp.setPicId(Store.num(p, "picId"));
            sp.setStartDate(s.day((int) Store.num(p, "from")) + "000000");
            sp.setEndDate(s.day((int) Store.num(p, "to")) + "235959");
            sp.setUrl(s.mediaUrl("picture/start-" + sp.getPicId() + ".png?w=" + w + "&h=" + h + "&color=" + s.str(p, "color").substring(1)));
            ver.append('-').append(sp.getPicId());
            l.add(sp);
        }
        GetStartPicsResp r = new GetStartPicsResp();
        r.setPrevPicVer(ver.toString());
        r.setStartPics(ver.toString().equals(req.getPrevPicVer()) ? new ArrayList<StartPics>() : l);
        return r;
    }
}

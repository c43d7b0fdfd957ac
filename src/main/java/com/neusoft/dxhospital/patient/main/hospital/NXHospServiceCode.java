/*
 * Names each hospital feature as one bit of a long flag mask, with a text label. isSupport reads
 * the hospital's stored service code string from the local database, parses it as a decimal long
 * and tests this feature's bit against it. getSrvCode ORs several features into one mask, e.g. REG
 * and REPORT give 0x01 | 0x08 = 0x09.
 */
package com.neusoft.dxhospital.patient.main.hospital;

import android.text.TextUtils;

import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXServiceCode;

/**
 * 各种服务功能码定义.
 */
public enum NXHospServiceCode {
    REG(0x01L, "预约挂号"),
    REG_PAY(0x02L, "挂号支付"),
    WAITING(0x04L, "候诊排队"),
    REPORT(0x08L, "检查报告"),
    RECIPE_PAY(0x10L, "处方支付"),
    IN_PATIENT(0x20L, "住院查看"),
    MSG_PUSH(0x40L, "消息推送"),

    ONLINE_REFUND(0x80L, "在线退费"),
    CANCEL_REG_CURR_DAY(0x100L, "当天在线退号"),

    RECIPE(0x200L, "处方查看"),
    IN_PATIENT_PAY(0x400L,"住院预交金支付"),
    DISABLE_AUTO_GEN_MARK_NO(0x800, "不支持自动生成门诊号"),
    AUTO_CHECK_IN(0x1000, "自动候诊排队"),
    /**
     * 是否支持显示pacs影像图片
     */
    PACS_IMAGE(0x2000, "支持Pacs影像图片"),

    UN_SUPPORT_SEPARATE_RECIPE_PAY(0x4000, "不支持分开支付处方"),

    BIND_MED_CARD_WITHOUT_PAPER_NO(0x8000, "婴幼儿无身份证绑卡"),

    /**
     * 就诊卡充值功能
     */
    MED_CARD_RECHARGE(0x10000, "就诊卡充值"),

    THIS_DAY_INPATIENT_HOSP_FEE_DETAIL(0x020000, "显示当天住院费用明细"),
    REG_HOSP_PAY(0x040000, "到院支付支持预约确认"),

    IS_SHOW_EVAL(0x080000, "是否显示评价"),
    PHYSICAL(0x100000,"体检");

    private NXHospServiceCode(long serviceCode, String desc) {
        this.code = serviceCode;
        this.desc = desc;
    }

    /**
     * A single-bit mask; each constant uses a different power of two, so masks combine without
     * overlap.
     */
    private long code;
    private String desc;

    /**
     * 判断医院是否支持该功能
     */
    public final boolean isSupport(int hospId) {
        NXServiceCode nxServiceCode = NXDbManager.getInstance().getServiceCodeByHospId(hospId);
        // With no record or an empty code string the mask stays 0, so every feature reports
        // unsupported.
        long srvCode = 0L;
        if (nxServiceCode != null && !TextUtils.isEmpty(nxServiceCode.getServiceCode())) {
            srvCode = Long.valueOf(nxServiceCode.getServiceCode());
        }
        // True only when every bit of code is set in the hospital's mask; e.g. mask 9 supports
        // REPORT (8) but not REG_PAY (2).
        return (code & srvCode) == code;
    }

    public long getCode() {
        return code;
    }

    /**
     * 将多个功能组合成一个值
     */
    public static long getSrvCode(NXHospServiceCode ... hospSrvs) {
        long srvCode = 0;
        for (NXHospServiceCode hospSrv : hospSrvs) {
            // OR-ing the same feature twice changes nothing, and no arguments give 0.
            srvCode |= hospSrv.code;
        }
        return srvCode;
    }
}

/*
 * Holds one locally stored message as a row of the tb_message table, mapped through the xUtils
 * database annotations. Each column has its own field: most are Strings, with one boolean read
 * flag and one long end time. Rows are keyed by msgId, which the caller must supply. Every other
 * field is optional: an unset String stays null, isRead stays false and msgEndTime stays 0. The
 * class has no logic of its own, since each getter returns its field and each setter overwrites
 * it, so whatever code fills an instance decides which columns a given message uses.
 */
package com.telralor.db.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The table name is fixed here, so every instance of this class reads from and writes to the same
 * tb_message table; changing the string would make the mapper look for a different table and leave
 * existing rows behind.
 */
@Table(name = "tb_message")
public class NXMessageInfo {
    /**
     * Category value 0 is kept in two forms. The String form matches the type of the category
     * field, so it can be compared with equals against getCategory, while the int form holds the
     * same number for code that works with the category as an int. Both must change together or
     * the two kinds of check would disagree.
     */
    public static final String CATEGORY_ID_CERTIFICATE = "0";
    public static final int CATEGORY_ID_CERTIFICATE_INT = 0;

    /**
     * msgId is the primary key, and NoAutoIncrement tells the mapper not to generate it, so each
     * message needs its id set before it is saved; two messages with the same msgId address the
     * same row.
     */
    @Id(column = "msgId")
    @NoAutoIncrement
    private String msgId;

    /**
     * The column string, not the Java field name, names the table column. Renaming a field is
     * harmless while its annotation keeps the string, but editing the string points the field at a
     * different column, and values already stored under the old name stop being read into it.
     * msgDate is text, so its format is whatever the caller stores.
     */
    @Column(column = "msgDate")
    private String msgDate;

    @Column(column = "actId")
    private String actId;

    @Column(column = "title")
    private String title;

    @Column(column = "bizId")
    private String bizId;

    @Column(column = "timeShow")
    private String timeShow;

    @Column(column = "userId")
    private String userId;

    @Column(column = "msgBody")
    private String msgBody;

    /**
     * category and subCategory are Strings and CATEGORY_ID_CERTIFICATE is compared as text, so a
     * category of "0" equals it while a category of "00" does not, even though both parse to 0.
     */
    @Column(column = "category")
    private String category;

    @Column(column = "subCategory")
    private String subCategory;

    /**
     * Primitive boolean, so a message that never had setIsRead called holds false rather than
     * null; it has two getters, isRead and getIsRead, both returning this same field.
     */
    @Column(column = "isRead")
    private boolean isRead;

    /**
     * The only numeric time field; unlike the String times it holds a long, defaulting to 0 when
     * never set, so an unset value cannot be told apart from an explicit 0.
     */
    @Column(column = "msgEndTime")
    private long msgEndTime;

    /**
     * status and the order fields are free text with no checked set of values; nothing here
     * validates them, so any value the caller sets is kept exactly as given.
     */
    @Column(column = "status")
    private String status;

    @Column(column = "orderId")
    private String orderId;

    @Column(column = "orderType")
    private String orderType;

    @Column(column = "patientId")
    private String patientId;

    @Column(column = "hospId")
    private String hospId;

    @Column(column = "hospName")
    private String hospName;

    @Column(column = "reportId")
    private String reportId;

    @Column(column = "reportName")
    private String reportName;

    @Column(column = "reportType")
    private String reportType;

    @Column(column = "regId")
    private String regId;

    @Column(column = "dept")
    private String dept;

    @Column(column = "docName")
    private String docName;

    /**
     * fee is kept as a String, as is balance below, so the stored text is the exact value handed
     * in; any arithmetic on it needs parsing first, and the value is null when it was never set.
     */
    @Column(column = "fee")
    private String fee;

    @Column(column = "medicalTime")
    private String medicalTime;

    @Column(column = "pointName")
    private String pointName;

    @Column(column = "itemNos")
    private String itemNos;

    @Column(column = "tradeTime")
    private String tradeTime;

    @Column(column = "bedNo")
    private String bedNo;

    @Column(column = "balance")
    private String balance;

    /**
     * The five anyMed fields share a prefix but are separate plain text columns, set and read
     * independently, so a message may carry any subset of them.
     */
    @Column(column = "anyMedTitle")
    private String anyMedTitle;

    @Column(column = "anyMedSummary")
    private String anyMedSummary;

    @Column(column = "anyMedDate")
    private String anyMedDate;

    @Column(column = "anyMedPic")
    private String anyMedPic;

    @Column(column = "anyMedUrl")
    private String anyMedUrl;

    @Column(column = "docHead")
    private String docHead;

    @Column(column = "inpatientRecordId")
    private String inpatientRecordId;

    @Column(column = "alert")
    private String alert;

    @Column(column = "docId")
    private String docId;

    @Column(column = "checkTime")
    private String checkTime;

    @Column(column = "regDate")
    private String regDate;

    @Column(column = "imId")
    private String imId;

    @Column(column = "notice")
    private String notice;

    @Column(column = "stopInsDesc")
    private String stopInsDesc;

    @Column(column = "reason")
    private String reason;

    /**
     * logisNo, logisSendTime and the later logisCompany are three separate columns set one by one.
     * logisCompany sits further down the field list, which has no effect on the table because each
     * field is matched to its column by the annotation string.
     */
    @Column(column = "logisNo")
    private String logisNo;

    @Column(column = "logisSendTime")
    private String logisSendTime;

    @Column(column = "cardNo")
    private String cardNo;

    @Column(column = "contactNo")
    private String contactNo;

    @Column(column = "markNo")
    private String markNo;

    @Column(column = "patientName")
    private String patientName;

    @Column(column = "productName")
    private String productName;

    @Column(column = "finishTime")
    private String finishTime;

    @Column(column = "orderNo")
    private String orderNo;

    @Column(column = "medGuide")
    private String medGuide;

    @Column(column = "teamName")
    private String teamName;

    @Column(column = "instituteName")
    private String instituteName;

    @Column(column = "packageName")
    private String packageName;

    @Column(column = "logisCompany")
    private String logisCompany;

    @Column(column = "physicalDate")
    private String physicalDate;

    @Column(column = "failReason")
    private String failReason;

    @Column(column = "measure")
    private String measure;

    @Column(column = "accountTimeLimit")
    private String accountTimeLimit;

    @Column(column = "feedbackQues")
    private String feedbackQues;

    @Column(column = "feedbackAns")
    private String feedbackAns;

    /**
     * physicalId and physicalNo below are two independent columns; setting one never fills the
     * other, so code reading a message must check whichever one it needs.
     */
    @Column(column = "physicalId")
    private String physicalId;


    @Column(column = "physicalNo")
    private String physicalNo;

    /**
     * Accessors are not in field order, and the feedback pair comes first; each getter returns its
     * field unchanged and each setter replaces it, with no null checks, trimming or conversion.
     */
    public String getFeedbackQues() {
        return feedbackQues;
    }

    public void setFeedbackQues(String feedbackQues) {
        this.feedbackQues = feedbackQues;
    }

    public String getFeedbackAns() {
        return feedbackAns;
    }

    public void setFeedbackAns(String feedbackAns) {
        this.feedbackAns = feedbackAns;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeShow() {
        return timeShow;
    }

    public void setTimeShow(String timeShow) {
        this.timeShow = timeShow;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    /**
     * Returns the same field as getIsRead; the two names give the read flag both the is-prefixed
     * and the get-prefixed getter form, so callers may use either, and both change only through
     * setIsRead.
     */
    public boolean isRead() {
        return isRead;
    }

    public long getMsgEndTime() {
        return msgEndTime;
    }

    public void setMsgEndTime(long msgEndTime) {
        this.msgEndTime = msgEndTime;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Sets the primary key; changing it on an instance that was already saved makes a later write
     * address a different row rather than renaming the stored one.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public boolean getIsRead() {
        return isRead;
    }

    /**
     * The only setter for the read flag, which both isRead and getIsRead then report.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getMedicalTime() {
        return medicalTime;
    }

    public void setMedicalTime(String medicalTime) {
        this.medicalTime = medicalTime;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getItemNos() {
        return itemNos;
    }

    public void setItemNos(String itemNos) {
        this.itemNos = itemNos;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAnyMedTitle() {
        return anyMedTitle;
    }

    public void setAnyMedTitle(String anyMedTitle) {
        this.anyMedTitle = anyMedTitle;
    }

    public String getAnyMedSummary() {
        return anyMedSummary;
    }

    public void setAnyMedSummary(String anyMedSummary) {
        this.anyMedSummary = anyMedSummary;
    }

    public String getAnyMedDate() {
        return anyMedDate;
    }

    public void setAnyMedDate(String anyMedDate) {
        this.anyMedDate = anyMedDate;
    }

    public String getAnyMedPic() {
        return anyMedPic;
    }

    public void setAnyMedPic(String anyMedPic) {
        this.anyMedPic = anyMedPic;
    }

    public String getAnyMedUrl() {
        return anyMedUrl;
    }

    public void setAnyMedUrl(String anyMedUrl) {
        this.anyMedUrl = anyMedUrl;
    }

    public String getDocHead() {
        return docHead;
    }

    public void setDocHead(String docHead) {
        this.docHead = docHead;
    }

    public String getInpatientRecordId() {
        return inpatientRecordId;
    }

    public void setInpatientRecordId(String inpatientRecordId) {
        this.inpatientRecordId = inpatientRecordId;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLogisNo() {
        return logisNo;
    }

    public void setLogisNo(String logisNo) {
        this.logisNo = logisNo;
    }

    public String getLogisCompany() {
        return logisCompany;
    }

    public void setLogisCompany(String logisCompany) {
        this.logisCompany = logisCompany;
    }

    public String getLogisSendTime() {
        return logisSendTime;
    }

    public void setLogisSendTime(String logisSendTime) {
        this.logisSendTime = logisSendTime;
    }

    public String getStopInsDesc() {
        return stopInsDesc;
    }

    public void setStopInsDesc(String stopInsDesc) {
        this.stopInsDesc = stopInsDesc;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMarkNo() {
        return markNo;
    }

    public void setMarkNo(String markNo) {
        this.markNo = markNo;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMedGuide() {
        return medGuide;
    }

    public void setMedGuide(String medGuide) {
        this.medGuide = medGuide;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPhysicalId() {
        return physicalId;
    }

    public void setPhysicalId(String physicalId) {
        this.physicalId = physicalId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getPhysicalDate() {
        return physicalDate;
    }

    public void setPhysicalDate(String physicalDate) {
        this.physicalDate = physicalDate;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getAccountTimeLimit() {
        return accountTimeLimit;
    }

    public void setAccountTimeLimit(String accountTimeLimit) {
        this.accountTimeLimit = accountTimeLimit;
    }

    public String getPhysicalNo() {
        return physicalNo;
    }

    /**
     * Accepts null like every setter here, leaving physicalNo in the same state as if it had never
     * been set.
     */
    public void setPhysicalNo(String physicalNo) {
        this.physicalNo = physicalNo;
    }
}

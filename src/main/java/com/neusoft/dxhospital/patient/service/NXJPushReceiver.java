/*
 * Handles JPush broadcasts. When a notification arrives, its JSON extras are parsed into an
 * NXMessageInfo and stored in the local database unless it is a call notice or the same message id
 * is already stored. After that the unread flag is set and an ordered refresh broadcast goes out.
 * When a notification is opened, the open is reported to JPush and the splash activity starts as a
 * fresh task. Two other broadcasts signal listeners: ACTION after a new row is saved, and a
 * waiting-queue action for in-hospital queue notices. Registration, custom-message and rich-push
 * callbacks fall through with no action.
 */
package com.neusoft.dxhospital.patient.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.exception.DbException;
import com.neusoft.dxhospital.patient.main.NXSplashActivity;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NXJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Sent with sendBroadcast only after saveMsg2Db stores a new row, so listeners can reload the
     * message list.
     */
    public static final String ACTION = "NOTIFACATION_RECIEVE_ACTION";
    private LogUtils logUtils = LogUtils.getLog();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read only in the notification-received and notification-opened branches.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
                .getAction())) {
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
                .getAction())) {
            // The extras arrive as one JSON string, and saveMsg2Db unpacks it.
            String notifactionMessage = bundle
                    .getString(JPushInterface.EXTRA_EXTRA);
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
            saveMsg2Db(notifactionMessage, alert, context);
            // Runs after saveMsg2Db returns, including when that method skipped storing a call
            // notice or a duplicate, so the unread flag and the refresh broadcast are always sent
            // for a received notification.
            NXThriftPrefUtils.putIsMsgRead(context,"1");// mark that there is an unread message
            sendReceiver(context);//Send a broadcast so the message list can refresh.
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
                .getAction())) {
            String msgId = bundle.getString(JPushInterface.EXTRA_MSG_ID);
            // Reports the open back to JPush using the message id taken from the extras.
            JPushInterface.reportNotificationOpened(context, msgId);
            // notification opened: move to splash activity.
            Intent homeIntent = new Intent(context, NXSplashActivity.class);
            homeIntent.putExtra("homeTabIndex", 2);
            // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK
            // removes the existing task so the splash activity starts at its root.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(homeIntent);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK
                .equals(intent.getAction())) {

        }
    }

    /**
     * Every field starts as "" and is overwritten from the JSON. For malformed JSON the
     * JSONException is caught and the record is still built, with every field empty except alert
     * and the receive time. Queue notices then fire a broadcast, call notices stop before storage,
     * and IM messages get their ids remapped. Finally the row is saved if no message with the
     * parsed msgId exists yet.
     */
    private void saveMsg2Db(String notifactionMessage,
                            String alert, Context context) {
        logUtils.d(TAG, ": extra in jpush " + notifactionMessage + " :alert in jpush " + alert);
        String status = "";
        String orderId = "";
        String userId = "";
        String msgBody = "";
        String msgDate = "";
        String orderType = "";
        String regId = "";
        String regDate = "";
        String patientId = "";
        String hospId = "";
        String hospName = "";
        String reportId = "";
        String reportName = "";
        String reportType = "";
        String category = "";//消息类型 2:IM消息
        String msgId = "";//消息ID
        String subCategory = "";// 消息子类型
        String title = "";// 标题
        String timeShow = "";// 高亮时间
        String stopInsDesc = "";// 停诊说明
        String dept = "";
        String docName = "";
        String fee = "";
        String medicalTime = "";// 时段
        String pointName = "";// 时间点
        String itemNos = "";// 项目编号
        String tradeTime = "";
        String bedNo = "";// 床号
        String balance = "";// 余额
        String anyMedTitle = "";
        String anyMedSummary = "";
        String anyMedDate = "";
        String anyMedPic = "";
        String anyMedUrl = "";
        String docHead = "";
        String inpatientRecordId = "";
        String docId = "";
        String checkTime = "";
        String bizId = "";
        String accountId = "";
        String imId = "";
        String iconUrl = "";
        String reason = "";// 失败原因
        String notice = "";// 注意事项
        String logisNo = "";// 物流单号
        String logisCompany = "";// 物流公司
        String logisSendTime = "";// 物流配送时间
        String actId = "";
        String cardNo = "";//就诊卡号
        String markNo = "";//卡序号
        String patientName = "";//患者姓名
        String contactNo = "";//联系电话
        String productName = "";//产品名称
        String orderNo = "";//订单号
        String finishTime = "";//完成时间
        String medGuide = "";//用药指导
        String teamName = "";//团队名称
        String feedbackQues = "";//问诊反馈问题内容
        String feedbackAns = "";//问诊反馈回答内容
        String physicalId = "";// 查体id
        String packageName = "";// 查体产品名称
        String instituteName = "";// 查体机构名称
        String physicalDate = "";// 查体体检日期
        String failReason = "";//预约失败原因
        String measure = "";//挂号超时关闭原因
        String accountTimeLimit = "";//创建需缴费订单超时时间-创建订单时间

        String physicalNo = "";// 体检号

        try {
            JSONObject jsonObject = new JSONObject(notifactionMessage);
            // optString returns "" for a missing key, so an absent field keeps its empty default
            // rather than failing the parse.
            orderId = jsonObject.optString("orderId");
            status = jsonObject.optString("status");
            userId = jsonObject.optString("userId");
            msgBody = jsonObject.optString("msgBody");
            orderType = jsonObject.optString("orderType");
            patientId = jsonObject.optString("patientId");
            msgDate = jsonObject.optString("msgDate");
            regId = jsonObject.optString("regId");
            hospId = jsonObject.optString("hospId");
            hospName = jsonObject.optString("hospName");
            reportId = jsonObject.optString("reportId");
            reportName = jsonObject.optString("reportName");
            reportType = jsonObject.optString("reportType");
            category = jsonObject.optString("category");// 消息类型
            msgId = jsonObject.optString("msgId");// 消息ID
            subCategory = jsonObject.optString("subCategory");
            dept = jsonObject.optString("dept");
            docName = jsonObject.optString("docName");
            fee = jsonObject.optString("fee");
            medicalTime = jsonObject.optString("medicalTime");
            pointName = jsonObject.optString("pointName");
            itemNos = jsonObject.optString("itemNos");
            tradeTime = jsonObject.optString("tradeTime");
            bedNo = jsonObject.optString("bedNo");
            balance = jsonObject.optString("balance");
            anyMedTitle = jsonObject.optString("anyMedTitle");
            anyMedSummary = jsonObject.optString("anyMedSummary");
            anyMedDate = jsonObject.optString("anyMedDate");
            anyMedPic = jsonObject.optString("anyMedPic");
            anyMedUrl = jsonObject.optString("anyMedUrl");
            docHead = jsonObject.optString("docHead");
            inpatientRecordId = jsonObject.optString("inpatientRecordId");
            docId = jsonObject.optString("docId");
            checkTime = jsonObject.optString("checkTime");
            regDate = jsonObject.optString("regDate");
            bizId = jsonObject.optString("bizId");
            accountId = jsonObject.optString("accountId");
            imId = jsonObject.optString("imId");
            iconUrl = jsonObject.optString("iconUrl");
            reason = jsonObject.optString("reason");
            notice = jsonObject.optString("notice");
            logisNo = jsonObject.optString("logisNo");
            logisCompany = jsonObject.optString("logisCompany");
            logisSendTime = jsonObject.optString("logisSendTime");
            title = jsonObject.optString("title");
            timeShow = jsonObject.optString("timeShow");
            stopInsDesc = jsonObject.optString("stopInsDesc");
            actId = jsonObject.optString("actId");
            cardNo = jsonObject.optString("cardNo");
            markNo = jsonObject.optString("markNo");
            patientName = jsonObject.optString("patientName");
            contactNo = jsonObject.optString("contactNo");
            productName = jsonObject.optString("productName");
            orderNo = jsonObject.optString("orderNo");
            finishTime = jsonObject.optString("finishTime");
            medGuide = jsonObject.optString("medGuide");
            feedbackQues = jsonObject.optString("feedbackQues");
            feedbackAns = jsonObject.optString("feedbackAns");
            physicalId = jsonObject.optString("physicalId");
            packageName = jsonObject.optString("packageName");
            instituteName = jsonObject.optString("instituteName");
            physicalDate = jsonObject.optString("physicalDate");

            failReason = jsonObject.optString("failReason");//预约失败原因
            measure = jsonObject.optString("measure");//挂号超时关闭原因
            accountTimeLimit = jsonObject.optString("accountTimeLimit");

            physicalNo = jsonObject.optString("physicalNo");// 体检号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NXMessageInfo info = new NXMessageInfo();
        info.setAlert(alert);
        info.setAnyMedDate(anyMedDate);
        info.setAnyMedPic(anyMedPic);
        info.setAnyMedSummary(anyMedSummary);
        info.setAnyMedTitle(anyMedTitle);
        info.setAnyMedUrl(anyMedUrl);
        info.setBalance(balance);
        info.setBedNo(bedNo);
        info.setCategory(category);
        info.setCheckTime(checkTime);
        info.setDept(dept);
        info.setDocHead(docHead);
        info.setDocId(docId);
        info.setDocName(docName);
        info.setFee(fee);
        info.setHospId(hospId);
        info.setHospName(hospName);
        info.setInpatientRecordId(inpatientRecordId);
        // New rows always start unread.
        info.setIsRead(false);
        info.setItemNos(itemNos);
        info.setMedicalTime(medicalTime);
        info.setPointName(pointName);
        info.setMsgBody(msgBody);
        info.setMsgDate(msgDate);
        info.setOrderId(orderId);
        info.setOrderType(orderType);
        info.setPatientId(patientId);
        info.setRegDate(regDate);
        info.setReportId(reportId);
        info.setRegId(regId);
        info.setReportName(reportName);
        info.setReportType(reportType);
        info.setStatus(status);
        info.setSubCategory(subCategory);
        info.setTradeTime(tradeTime);
        info.setUserId(userId);
        info.setBizId(bizId);
        info.setMsgId(msgId);
        info.setReason(reason);
        info.setNotice(notice);
        info.setLogisNo(logisNo);
        info.setLogisCompany(logisCompany);
        info.setLogisSendTime(logisSendTime);
        info.setTitle(title);
        info.setTimeShow(timeShow);
        info.setStopInsDesc(stopInsDesc);
        info.setActId(actId);
        info.setCardNo(cardNo);
        info.setMarkNo(markNo);
        info.setPatientName(patientName);
        info.setContactNo(contactNo);
        info.setProductName(productName);
        info.setOrderNo(orderNo);
        info.setFinishTime(finishTime);
        info.setMedGuide(medGuide);
        info.setTeamName(teamName);
        info.setFeedbackAns(feedbackAns);
        info.setFeedbackQues(feedbackQues);

        // Stamped with the receive time in epoch milliseconds, not a value from the push.
        info.setMsgEndTime(System.currentTimeMillis());

        info.setPhysicalId(physicalId);
        info.setPackageName(packageName);
        info.setInstituteName(instituteName);
        info.setPhysicalDate(physicalDate);

        info.setFailReason(failReason);
        info.setMeasure(measure);
        info.setAccountTimeLimit(accountTimeLimit);
        info.setPhysicalNo(physicalNo);

        // 如果是院内排队通知订单
        if (("1").equals(category) && "15".equals(subCategory)) {
            Intent intent = new Intent();
            intent.setAction("com.telralor.message.con.waiting.for.internet.treat");
            context.sendOrderedBroadcast(intent, null);
        }
        //如果是叫号通知 叫排队通知 订单，不存入数据库
        if (("1").equals(category) && "14".equals(subCategory)) {
            return;
        }
        // For IM messages the stored user id comes from accountId, and the avatar comes from
        // iconUrl instead of docHead. The msgId is replaced by a fresh UUID with its dashes
        // removed, 32 hex characters.
        if (("2").equals(category)) {// 如果是im消息
            // 给实体类设置userID
            info.setUserId(accountId);
            // 生成新的消息ID
            info.setMsgId(UUID.randomUUID().toString().replaceAll("-", ""));
            info.setImId(imId);
            info.setDocHead(iconUrl);
        }
        // 查询该消息ID对应的消息，如果存在则不存入数据库
        try {
            // The lookup uses the msgId parsed from the extras.
            List<NXMessageInfo> result = NXDbManager.getInstance().findMessageByMgsId(msgId);
            // Saves only when the query returns null or an empty list. On DbException nothing is
            // saved and no ACTION broadcast is sent.
            if (null == result || !(result.size() > 0)) {
                NXDbManager.getInstance().saveMessage(info);
                logUtils.d(TAG, "save into db in jpush ");
                Intent intent = new Intent(NXJPushReceiver.ACTION);
                context.sendBroadcast(intent);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent as an ordered broadcast with no receiver permission, so any registered receiver for
     * this action can get it.
     */
    private void sendReceiver(Context context) {
        Intent intent = new Intent();//创建Intent对象
        intent.setAction("com.telralor.message.con");
        context.sendOrderedBroadcast(intent, null);
    }

}

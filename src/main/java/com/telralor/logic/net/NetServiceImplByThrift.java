/*
 * Sends calls to a backend Thrift service for an Android app, over a plain socket or over SSL, and
 * invokes the client method named by a string through reflection. Each call clears the
 * invalid-token flag when the method name changes. It then opens a transport to the host and ports
 * held in static fields, loading them from the "sp_ip" preferences if the host is still null. It
 * invokes the method, reads the response header and reacts to its status code. Requests carry a
 * header holding a timestamp, a nonce, an optional token, a SHA-256 signature, the user id and a
 * cached device. setUp or getInstance must supply a context first, because setInfo,
 * createTrustStore and the broadcasts use cxt without a null check.
 */
package com.telralor.logic.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.telralor.api1.tf.Api1;
import com.telralor.api1.tf.base.Device;
import com.telralor.api1.tf.base.ReqHeader;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.req.SaveFileToServerReq;
import com.telralor.api1.tf.resp.SaveFileToServerResp;
import com.telralor.db.utils.FileUtils;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXPermissionUtil;
import com.telralor.logic.utils.StringEncrypt;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class NetServiceImplByThrift {
    /**
     * Static connection settings shared by every caller, set by setInfo or loaded lazily by
     * getHost when HOST is still null.
     */
    private static int PORT;
    private static int SSL_PORT;
    private static String HOST;
    /**
     * 2 * 60 * 1000 = 120000 ms, used as the socket timeout for both the SSL and the plain
     * transport.
     */
    static final int TIMEOUT = 2 * 60 * 1000;
    /**
     * Status codes compared in handleStatus: 0, 55 and 65 pass silently, -3 starts the logout
     * sequence, and every other value hides the waiting dialog and shows the server message.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_EXCEPTION = -100;
    public static final int STATUS_ORDER_NOT_PAID = 65;
    public static final int PHONE_NO_REGISTERED = 55;
    public static final int ERROR_INVALID_TOKEN = -3;
    public static final int ERROR_SETTING_TIME = -4;
    /**
     * Actions broadcast through cxt: SHOW_LOGIN on an invalid token, and HIDE_WAITING_DIALOG on
     * errors and unexpected statuses.
     */
    public final class BroadcastAction {
        public final static String SHOW_LOGIN = "android.intent.action.ShowLogin.BroadcastReceiver";
        public final static String HIDE_WAITING_DIALOG = "android.intent.action.HideWaitingDialog.BroadcastReceiver";
    }
    public static final int TYPE_ANDROID_PHONE = 1; //设备类型，苹果手机2，苹果pad21，android phone 1，android pad 11
    public static final int TYPE_IPHONE = 2;
    public static final int TYPE_XHIFUBAI = 3;
    public static final int TYPE_IPAD = 21;
    public static final int TYPE_ANDROID_PAD = 11;
    public static final int TYPE_WEIXIN = 4;
    public static final int NO_REG_SOURCE = 4;
    private static final String TAG = "Imquning";
    /**
     * Process-wide context used for preferences, broadcasts and the cache directory; getInstance
     * with a non-null argument and setUp both replace it, so the last caller's context wins.
     */
    public static Context cxt;
    public static boolean isOfficialUnionPay = false;
    public static final String CERT_PREF = "User";
    protected static LogUtils logUtil = LogUtils.getLog();
    private static NetServiceImplByThrift instance = null;
    /**
     * Latch so that the logout sequence for -3 runs once per run of calls to the same method;
     * checkInvalidToken clears it on a new method name and updatePref clears it after login.
     */
    private boolean isInvalidToken = false;
    private Device device = null;
    private String keyStorePath = null;
    private String lastMethodName = "";
    /**
     * Creates the shared instance on the first call and returns that same instance afterwards; a
     * null context leaves the existing cxt in place.
     */
    public static NetServiceImplByThrift getInstance(Context mContext) {
        if (instance == null) {
            instance = new NetServiceImplByThrift();
        }
        if (mContext != null) cxt = mContext;
        logUtil.d(TAG, "instance=" + instance);
        return instance;
    }
    protected NetServiceImplByThrift(){
    }

    public static void setUp(Context context) {
        logUtil.d(TAG, "context=" + context);
        cxt = context;
    }

    /**设置当前连接IP
     * @param host ip地址
      * @param port Port
     * @param sslPort sslport
     * @param isOfficialUp 保存到isOfficialUnionPay
     */
    public static void setInfo(String host, int port, int sslPort, boolean isOfficialUp) {
        // commit writes synchronously, so the stored values are in place before the statics
        // change; getHost reads the same three keys. isOfficialUp is kept only in memory.
        SharedPreferences sp = cxt.getSharedPreferences("sp_ip", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("host", host);
        editor.putInt("port", port);
        editor.putInt("sslPort", sslPort);
        editor.commit();
        HOST = host;
        PORT = port;
        SSL_PORT = sslPort;
        isOfficialUnionPay = isOfficialUp;
    }
    /**
     * Reached only when HOST is null; with nothing stored, HOST stays null and both ports become
     * 0, and with a null cxt the fields are left untouched.
     */
    protected void getHost() {
        if (cxt != null) {
            SharedPreferences sp = cxt.getSharedPreferences("sp_ip", Context.MODE_PRIVATE);
            HOST = sp.getString("host", null);
            PORT = sp.getInt("port", 0);
            SSL_PORT = sp.getInt("sslPort", 0);
        }
    }

    /**
     * Passes DEFAULT_USERID as the fallback value to the preference lookup.
     */
    public static String getUserid() {
        return NXThriftPrefUtils.getUserId(cxt, DEFAULT_USERID);
    }
    /**
     * Broadcasts the hide action so that any screen waiting on a request can dismiss its dialog,
     * then prints the trace.
     */
    protected void handleError(Throwable t, boolean needToast) {
        Intent intent = new Intent();
        intent.setAction(BroadcastAction.HIDE_WAITING_DIALOG);
        cxt.sendBroadcast(intent);
        t.printStackTrace();
    }
    //根据返回结果进行相应处理

    /**解析响应头部进行相应的处理
     * @param respHeader 响应头信息
     * @throws Exception
     */
    protected void handleStatus(RespHeader respHeader) throws Exception {
        int status = respHeader.getStatus();
        logUtil.d(TAG, "in handleStatus(), status=" + status);
        switch (status) { //根据Server端的状态码
            case STATUS_OK: //操作成功
            case PHONE_NO_REGISTERED:
            case STATUS_ORDER_NOT_PAID:
                break;
            case ERROR_INVALID_TOKEN:
                // With several calls to the same method all answered by -3, only the first one
                // stops push, clears the cache and asks for login; the flag stays set until a
                // different method name or updatePref resets it.
                if (!isInvalidToken) {
                    // Push is stopped and the alias cleared before the cached credentials are
                    // wiped, so the device stops receiving pushes for the old account.
                    JPushInterface.stopPush(cxt);
                    JPushInterface.setAlias(cxt, null, null);
                    NXThriftPrefUtils.clearCache(cxt);
                    Intent showLoginIntent = new Intent();
                    showLoginIntent.setAction(BroadcastAction.SHOW_LOGIN);
                    cxt.sendBroadcast(showLoginIntent);
                    isInvalidToken = true;
                }
                break;
            default:
                Intent hideWaitingDialogIntent = new Intent(); //隐藏对话框
                hideWaitingDialogIntent.setAction(BroadcastAction.HIDE_WAITING_DIALOG);
                cxt.sendBroadcast(hideWaitingDialogIntent);
                if (respHeader != null) {
                    String msg = respHeader.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        JPushUtil.showToast(msg, cxt);
                        Log.e("hospitalpatient_error", msg);
                    }
                }
        }
    }

    /**
     * Signs each request with sha256Hex(key, timestamp, nonce). Without a token the default key is
     * used; with a token the stored signing key is used, falling back to the default, and no
     * signature is set if that key is empty.
     */
    protected ReqHeader createReqHeader(boolean isNeedToken) {
        String signingKey = DEFAULT_SIGNINGKEY;
        ReqHeader reqHeader = new ReqHeader();
        reqHeader.setAppType(TYPE_ANDROID_PHONE);
        reqHeader.setAppVersion(getAppVersion());
        long timeStamp = System.currentTimeMillis();
        reqHeader.setTimestamp(timeStamp);
        // A fresh random nonce per request makes two requests built in the same millisecond carry
        // different signatures.
        String nonce = getUUID();
        reqHeader.setNonce(nonce);
        if (isNeedToken) {
            String token = NXThriftPrefUtils.getToken(cxt);
            if (!TextUtils.isEmpty(token)) reqHeader.setToken(token);

            signingKey = NXThriftPrefUtils.getSigningKey(cxt, DEFAULT_SIGNINGKEY);
            logUtil.d(TAG, "signkey loaded in createHeader");
            if (!TextUtils.isEmpty(signingKey)) {
                String key = getSignature(signingKey, timeStamp, nonce);
                reqHeader.setSignature(key);
            }
            // Sent on every token-bearing header, after the signature is set.
            cxt.sendBroadcast(new Intent("com.neusoft.dxhospital.patient.INITIALIZE"));
        }else {
            String key = getSignature(signingKey, timeStamp, nonce);
            reqHeader.setSignature(key);
        }
        // The id is read with "" as the fallback and added only when non-empty; a value such as
        // "12345" becomes 12345, while a non-numeric one makes parseInt throw out of
        // createReqHeader.
        String userId=NXThriftPrefUtils.getUserId(cxt, "");
        Log.i("INFO", "userid:"+userId);
        if(!TextUtils.isEmpty(userId)){
            reqHeader.setUserId(Integer.parseInt(userId));
        }

        reqHeader.setDevice(createDevice());
        return reqHeader;
    }
    /**
     * Returns "" when cxt is null or the package lookup fails, so the header never receives a null
     * version from here.
     */
    protected String getAppVersion() {
        String appVersion = "";
        if (cxt != null) {
            try {
                PackageManager manager = cxt.getPackageManager();
                PackageInfo info = manager.getPackageInfo(cxt.getPackageName(), 0);
                appVersion = info.versionName;
                logUtil.d(TAG, "in getAppVersion, appVersion=" + appVersion);
            } catch (Exception e) {
                logUtil.d(TAG, "in getAppVersion, exception=" + e.getMessage());
            }
        }
        return appVersion;
    }
    String getUUID() {
        String randomUUID = UUID.randomUUID().toString();
        logUtil.d(TAG, "in getUUID, randomUUID=" + randomUUID);
        return randomUUID;
    }
    static final String DEFAULT_USERID = "000000";
    /**
     * Key used to sign requests that carry no token, and the fallback when no signing key is
     * stored.
     */
    static final String DEFAULT_SIGNINGKEY = "NeRzNC9a7/DgZrPQotqqnU+D1zQTzcmqga2LqS60hTNnDGckqQ4GOSEqud++jEbw";
    protected String getSignature(String signingKey, long timeStamp, String nonce) {
        String signature = StringEncrypt.sha256Hex(signingKey, timeStamp, nonce);
        logUtil.d(TAG, "in getSignature, signature = " + signature);
        return signature;
    }

    /**
     * Builds the device once and caches it, so later calls return the same object even after cxt
     * changes.
     */
    protected Device createDevice() {
        if (device == null) {
            device = new Device();
            device.setOsName("Android");
            logUtil.d(TAG, "in createDevice, deviceName=" + Build.MODEL);
            device.setDeviceName(Build.MODEL);
            if (cxt != null) {
                if (cxt instanceof Activity) {
                    NXPermissionUtil.requestPermission((Activity)cxt, new String[] { "android.permission.READ_PHONE_STATE" }, 1);
                }
                TelephonyManager tm;
                // If reading the id throws, the exception is logged and deviceId stays unset, but
                // the device is still cached, so the id is never read again.
                try {
                    tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
                    logUtil.d(TAG, "in createDevice, deviceId=" + tm.getDeviceId());
                    device.setDeviceId(tm.getDeviceId());
                } catch (Exception e) {
                    logUtil.d(TAG, "" + e.getStackTrace());
                }
            }
        }
        logUtil.d(TAG, "in createDevice, device=" + device);
        return device;
    }
    /**
     * Copies the bundled BKS trust store into the cache directory on first use only; the path is
     * returned even when the copy failed.
     */
    protected String createTrustStore() {
        File cacheDir = cxt.getCacheDir();
        String path = cacheDir.getAbsolutePath() + "/" + "truststore4android" + ".bks";
        File bks = new File(path);
        if (!bks.exists()) {
            try {
                FileUtils.copyAssets(cxt, "keystore/truststore4android.bks", cacheDir.getAbsolutePath());
            } catch (IOException e) {
                logUtil.d(TAG, "in createTrustStore, IOException e=" + e.getMessage());
                e.printStackTrace();
            }
        }
        keyStorePath = path;
        return keyStorePath;
    }

    /**
     * Calls to A, A, then B clear the flag only at the first A and at B; an empty name changes
     * nothing.
     */
    protected void checkInvalidToken(String methodName) {
        logUtil.d(TAG, "in checkInvalidToken(), methodName=" + methodName + ", lastMethodName=" + lastMethodName);
        if (TextUtils.isEmpty(methodName) || methodName.equals(lastMethodName)) return;
        lastMethodName = methodName;
        isInvalidToken = false;
    }

    /**
     * 通过SSL连接，根据方法名和请求对象调用接口，并处理响应头
     * @param req 请求对象
     * @param methodName 方法名
     * @return 响应信息
     */
    protected Object requestSslService(Object req, String methodName) {
        checkInvalidToken(methodName);
        TTransport transport = null;
        Object resp = null;
        // Trust store path and type settings are prepared before the try, so a failure here is not
        // caught by the handlers below.
        String trustStore = createTrustStore();
        TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
        params.setTrustStore(trustStore, "TRUSTSTORE_PASSWORD", "X509", "BKS");
        try {
            if (HOST == null) getHost();
            // getClientSocket returns an already connected socket, so unlike requestService there
            // is no explicit open().
            transport = TSSLTransportFactory.getClientSocket(HOST, SSL_PORT, TIMEOUT, params);
            TProtocol protocol = new TCompactProtocol(transport);
            Api1.Client api1 = new Api1.Client(protocol);
            Class<?> api1Class = api1.getClass();
            // The method must be declared on Api1.Client with exactly req's runtime class as its
            // parameter; a wrong name throws NoSuchMethodException, which the generic catch
            // handles.
            Method method = api1Class.getDeclaredMethod(methodName, req.getClass());
            resp = method.invoke(api1, req);
            // getHeader must be declared directly on the response class, not inherited, for
            // getDeclaredMethod to find it.
            Method getHeaderMethod = resp.getClass().getDeclaredMethod("getHeader");
            RespHeader respHeader = (RespHeader) getHeaderMethod.invoke(resp);
            if (respHeader != null) {
                handleStatus(respHeader);
            } else {
                logUtil.d(TAG + "xxx", "respHeader != null");
                handleError(new Exception(), true);
            }
        } catch (TTransportException e) {
            logUtil.d(TAG + "xxx", "!!! TTransportException Error !!! msg = " + e.getMessage());
            e.printStackTrace();
            handleError(e, false);
        } catch (Exception e) {
            logUtil.d(TAG + "xxx", "!!! Exception Error !!! msg = " + e.getMessage());
            e.printStackTrace();
            handleError(e, false);
        } finally {
            // The transport is closed on every path; a failure to close also hides the waiting
            // dialog.
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    logUtil.d(TAG + "xxx", "in requestSslService, close transport ERROR!!! e=" + e.getMessage());
                    e.printStackTrace();
                    handleError(e, false);
                }
            }
        }
        // Null when the connection or the invocation failed, otherwise the response, whatever its
        // status.
        return resp;
    }

    /**
     * 实现具体通信方法，根据请求对象、方法名发起通信请求，并处理返回结果.先对即将请求的方法进行检查。
     * @param req   请求对象
     * @param methodName 请求方法名称
     *
     * @return      响应返回信息
     */
    protected Object requestService(Object req, String methodName) {
        checkInvalidToken(methodName);
        TTransport transport = null;
        Object resp = null;
        // Host lookup happens outside the try, unlike the SSL variant, but getHost itself only
        // reads preferences.
        if (HOST == null) getHost();
        try {
            transport = new TSocket(HOST, PORT, TIMEOUT);
            TProtocol protocol = new TCompactProtocol(transport);
            Api1.Client api1 = new Api1.Client(protocol);
            // A TSocket does not connect until open(), which must come before the client call.
            transport.open(); //与服务器建立连接
            Class<?> api1Class = api1.getClass();
            Method method = api1Class.getDeclaredMethod(methodName, req.getClass());
            resp = method.invoke(api1, req);
            Method getHeaderMethod = resp.getClass().getDeclaredMethod("getHeader");
            RespHeader respHeader = (RespHeader) getHeaderMethod.invoke(resp);
            if (respHeader != null) {
                handleStatus(respHeader);
            } else {
                logUtil.d(TAG + "xxx", "respHeader != null");
                handleError(new Exception(), true);
            }
        } catch (TTransportException e) {
            logUtil.d(TAG + "xxx", "!!! TTransportException Error !!! msg = " + e.getMessage());
            e.printStackTrace();
            handleError(e, false);
        } catch (Exception e) {
            logUtil.d(TAG + "xxx", "!!! Exception Error !!! msg = " + e.getMessage());
            e.printStackTrace();
            handleError(e, false);
        } finally {
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    logUtil.d(TAG + "xxx", "in requestService, close transport ERROR!!! e=" + e.getMessage());
                    e.printStackTrace();
                    handleError(e, false);
                }
            }
        }
        return resp;
    }

    /**
     * 用户数据更新
     */
    protected void updatePref(String token, String signingKey, String userId, String phoneNo, String accountName, String patientId, String headImage, int gender) {
        // Stores the credentials that createReqHeader reads for token-bearing calls.
        NXThriftPrefUtils.putUserId(cxt, userId);
        NXThriftPrefUtils.putToken(cxt, token);
        NXThriftPrefUtils.putSigningKey(cxt, signingKey);
        NXThriftPrefUtils.putPhoneNo(cxt, phoneNo);

        // The patient id is stored only when none is stored yet, so a later login does not replace
        // it.
        String patientId_str = NXThriftPrefUtils.getPatientId(cxt, "");
        if ("".equals(patientId_str)) {
            NXThriftPrefUtils.putPatientId(cxt, patientId);
        }
        // Uses the phone number as the push alias, replacing the alias cleared on logout.
        JPushUtil.setAlias(cxt, phoneNo);
        // Clears the latch so that a later -3 can log the user out again.
        isInvalidToken = false;
    }

    /*************************************************************
     * 以下是对接口的封装
     *************************************************************/
    public SaveFileToServerResp saveFileToServer(SaveFileToServerReq req, boolean isNeedToken) {
        // Any header already on req is replaced. The call always goes over SSL, and the result is
        // null when the transport or the invocation fails.
        req.setHeader(createReqHeader(isNeedToken));
        SaveFileToServerResp resp = (SaveFileToServerResp) requestSslService(req, "saveFileToServer");
        return resp;
    }

}

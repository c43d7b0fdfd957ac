/*
 * Sends Thrift requests over SSL sockets through one process-wide instance, and builds the request
 * headers they carry. A caller first calls attachTo and initialize, then passes an NXReqCarrier to
 * requestSslService or requestSslServiceSilently. The carrier asks createReqHeader for its header,
 * runs its own client call, and post-processes the response. Header fields come from saved
 * preferences, the package info and the device, plus a signature over a key, the timestamp and the
 * nonce. The first request method sends exceptions and response status codes to the registered
 * NXAPIErrorListener; the silent one ignores both.
 */
package com.neusoft.dxhospital.patient.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.neusoft.dxhospital.patient.net.interfaces.NXAPIErrorListener;
import com.neusoft.dxhospital.patient.net.interfaces.NXReqCarrier;
import com.telralor.api1.tf.Api1;
import com.telralor.api1.tf.base.Device;
import com.telralor.api1.tf.base.ReqHeader;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.db.utils.FileUtils;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.StringEncrypt;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TSSLTransportFactory;
import org.apache.thrift.transport.TSocket;

public class NXNetImplementation {

    /**
     * Key that signs headers built with tokenNeeded false, in place of the per-user key kept in
     * preferences.
     */
    private static final String DEFAULT_SIGNING_KEY = "YOUR_DEFAULT_SIGNING_KEY";
    /**
     * Socket timeout in milliseconds passed to getClientSocket, so 30 seconds.
     */
    private static final int TIMEOUT = 30000;
    @SuppressLint("StaticFieldLeak")
    private static NXNetImplementation network = new NXNetImplementation();
    @SuppressLint("StaticFieldLeak")
    private static Context mContext = null;
    /**
     * Target of every request; it stays null and 0 until initialize is called.
     */
    private String serverAddress = null;
    private int serverPortSsl = 0;
    /**
     * Called without a null check from requestSslService and distinguishStatus, so it must be set
     * before those run.
     */
    private NXAPIErrorListener listener = null;

    private NXNetImplementation() {
    }

    public static synchronized NXNetImplementation getNetwork() {
        return network;
    }

    public static synchronized void attachTo(Context context) {
        // Keeps the application context rather than the caller's, so the static field does not
        // hold on to a short-lived Activity.
        mContext = context.getApplicationContext();
    }

    public synchronized void initialize(String serverAddress, int serverPortSsl) {
        this.serverAddress = serverAddress;
        this.serverPortSsl = serverPortSsl;
    }

    public void setAPIErrorListener(NXAPIErrorListener listener) {
        this.listener = listener;
    }

    public void removeAPIErrorListener() {
        this.listener = null;
    }

    /**
     * Builds a fresh header for each request. With tokenNeeded true, the user id, token and
     * signing key come from preferences, and an absent value leaves its field unset. With false,
     * only the default-key signature is added.
     */
    public ReqHeader createReqHeader(boolean tokenNeeded) {
        ReqHeader header = new ReqHeader();
        header.setAppType(1);
        header.setAppVersion(getAppVersion());
        long timestamp = System.currentTimeMillis();
        header.setTimestamp(timestamp);
        // A random UUID per header, so two requests in the same millisecond still get different
        // signatures.
        String nonce = getUUID();
        header.setNonce(nonce);
        if (tokenNeeded) {
            String userId = NXThriftPrefUtils.getUserId(mContext, "");
            try {
                long userIdLong = Long.parseLong(userId);
                header.setUserId(userIdLong);
            } catch (NumberFormatException ignored) {  // ignore this error.
                System.out.println();
            }
            String token = NXThriftPrefUtils.getToken(mContext, "");
            if (!TextUtils.isEmpty(token)) {
                header.setToken(token);
            }
            String signingKey = NXThriftPrefUtils.getSigningKey(mContext, "");
            // No stored signing key means no signature at all; this branch does not fall back to
            // the default key.
            if (!TextUtils.isEmpty(signingKey)) {
                header.setSignature(generateSignature(signingKey, timestamp, nonce));
            }
        } else {
            // Uses the same timestamp and nonce already placed in the header, so the signature
            // matches the header it travels with.
            header.setSignature(generateSignature(DEFAULT_SIGNING_KEY, timestamp, nonce));
        }
        Device device = createDevice();
        header.setDevice(device);
        return header;
    }

    /**
     * Returns "" when the package lookup fails, or when mContext is still null and the call throws
     * NullPointerException.
     */
    private String getAppVersion() {
        String version = "";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
            // fall back to an empty version
        }
        return version;
    }

    private String getUUID() {
        UUID nonce = UUID.randomUUID();
        return nonce.toString();
    }

    private String generateSignature(String signingKey, long timestamp, String nonce) {
        return StringEncrypt.sha256Hex(signingKey, timestamp, nonce);
    }

    @SuppressLint("HardwareIds")
    private Device createDevice() {
        Device device = new Device();
        device.setOsName("Android");
        device.setDeviceName(Build.MODEL);
        TelephonyManager tManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        device.setDeviceId(tManager.getDeviceId());
        return device;
    }

    /**
     * Builds the header first, then opens an SSL socket with the cached trust store and calls the
     * server through a compact-protocol Api1 client. A non-null response is post-processed and its
     * header status is acted on. Any exception, including one from close, goes to
     * listener.onException, and null is returned when the call fails.
     */
    public <RESP> RESP requestSslService(NXReqCarrier<RESP> carrier) {
        carrier.createHeaderBy(this);
        RESP response = null;
        String trustStore = createTrustStore();
        TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
        // Loads the copied file as a BKS store with the X509 algorithm.
        params.setTrustStore(trustStore, "TRUSTSTORE_PASSWORD", "X509", "BKS");
        TSocket transport = null;
        try {
            transport = TSSLTransportFactory.getClientSocket(serverAddress, serverPortSsl, TIMEOUT, params);
            TCompactProtocol protocol = new TCompactProtocol(transport);
            Api1.Client client = new Api1.Client(protocol);
            response = carrier.fetchDataFrom(client);
            if (response != null) {
                carrier.postProcess(response, mContext);
                RespHeader header = carrier.getResponseHeader(response);
                if (header != null) {
                    // Runs only when both the response and its header are non-null.
                    distinguishStatus(header);
                }
            }
        } catch (Exception e) {
            listener.onException(e);
        } finally {
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    listener.onException(e);
                }
            }
        }
        return response;
    }

    /**
     * Same request path as requestSslService, but exceptions are only printed and the response
     * header status is never checked, so no listener callback happens.
     */
    public <RESP> RESP requestSslServiceSilently(NXReqCarrier<RESP> carrier) {
        carrier.createHeaderBy(this);
        RESP response = null;
        String trustStore = createTrustStore();
        TSSLTransportFactory.TSSLTransportParameters params = new TSSLTransportFactory.TSSLTransportParameters();
        params.setTrustStore(trustStore, "TRUSTSTORE_PASSWORD", "X509", "BKS");
        TSocket transport = null;
        try {
            transport = TSSLTransportFactory.getClientSocket(serverAddress, serverPortSsl, TIMEOUT, params);
            TCompactProtocol protocol = new TCompactProtocol(transport);
            Api1.Client client = new Api1.Client(protocol);
            response = carrier.fetchDataFrom(client);
            if (response != null) {
                carrier.postProcess(response, mContext);
            }
        } catch (Exception e) {
            System.out.println();
        } finally {
            if (transport != null) {
                try {
                    transport.close();
                } catch (Exception e) {
                    System.out.println();
                }
            }
        }
        return response;
    }

    /**
     * Copies the bundled asset into the cache directory on first use and reuses it afterwards. The
     * path is returned even if the copy threw.
     */
    private String createTrustStore() {
        File cacheDir = mContext.getCacheDir();
        String path = cacheDir.getAbsolutePath() + File.separator + "truststore4android.bks";
        File trustStoreFile = new File(path);
        if (!trustStoreFile.exists()) {
            // copy the bundled trust store out of the assets on first use
            try {
                FileUtils.copyAssets(mContext, "keystore/truststore4android.bks", trustStoreFile.getAbsolutePath());
            } catch (IOException e) {
                System.out.println();
            }
        }
        return path;
    }

    /**
     * Maps the response status to listener actions. For example, status -3 clears cached
     * preferences, stops pushing and shows login. Statuses 0, 55 and 65 do nothing. Any other
     * status, such as 12 with message "x", calls showHeaderMessage("x").
     */
    private void distinguishStatus(RespHeader header) {
        switch (Integer.valueOf(header.getStatus())) {
            case NXAPIErrorListener.STATUS_OK:
                break;
            case NXAPIErrorListener.STATUS_TOKEN_INVALID:
                // clear cache.
                NXThriftPrefUtils.clearCache(mContext);
                listener.stopPushing();
                listener.showLogin();
                break;
            case NXAPIErrorListener.STATUS_PHONE_REGISTERED:
                break;
            case NXAPIErrorListener.STATUS_ORDER_NOT_PAID:
                break;
            default:
                String message = header.getMsg();
                // An unlisted status with an empty message produces no callback.
                if (!TextUtils.isEmpty(message)) {
                    listener.showHeaderMessage(message);
                }
                break;
        }
    }
}

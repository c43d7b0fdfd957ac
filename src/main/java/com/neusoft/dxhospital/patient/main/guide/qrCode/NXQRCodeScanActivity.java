/*
 * Scans a QR code with the camera and acts on the first code read. The camera starts in onResume
 * and stops in onPause. If the "from" extra is 1, the screen reads a drId parameter from the
 * scanned URL and opens the doctor home page with it. Otherwise it returns the raw text to its
 * caller as medCardNo with result code 8. The isFirst flag makes sure only one decode is handled.
 */
package com.neusoft.dxhospital.patient.main.guide.qrCode;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.telralor.logic.utils.LogUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NXQRCodeScanActivity extends NXBaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    @ViewInject(R.id.qrdecoderview)
    QRCodeReaderView qrCodeReaderView;//正常扫描
    @ViewInject(R.id.qr_surface)
    NXQrCodeSurfaceView surfaceView;
    @ViewInject(R.id.layout_previous)
    LinearLayout llPrevious;

    public LogUtils logUtils = LogUtils.getLog();
    private static final String TAG = "NXQRCodeScanActivity";

    public static final String FROM="from";

    /**
     * The reader calls the listener for every decoded frame; this flag lets only the first one
     * through until it is reset.
     */
    private boolean isFirst = true;

    /**
     * Defaults to 0 when the extra is absent, which takes the return-result branch.
     */
    private int from = 0;//从哪里来的扫描

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_scan);
        ViewUtils.inject(this);
        from = getIntent().getIntExtra(FROM,0);
        isFirst = true;
        init();
    }

    private void init() {

        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setQRDecodingEnabled(true);
        // Refocuses every 2000 ms while scanning.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(true);
        // The back camera is selected last, so it is the one in use.
        qrCodeReaderView.setFrontCamera();
        qrCodeReaderView.setBackCamera();

        initClick();
    }

    private void initClick() {
        RxView.clicks(llPrevious)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        NXQRCodeScanActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        qrCodeReaderView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeReaderView.stopCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        if (isFirst) {
            isFirst = false;
            // A value of 1 opens the doctor page; any other value returns the scanned text to the
            // caller.
            if(1==from) {
                Intent intent = new Intent();
                String docId = "";
                getResources().getString(R.string.patient_share_url);
                if (!TextUtils.isEmpty(text)) {
                    // Any parse failure is swallowed, leaving docId as initialised, and the doctor
                    // page still opens.
                    try {
                        HashMap<String, String> map = getUrlParams(text);
                        docId = map.get("drId");
                    } catch (Exception e) {

                    }
                }
                intent.setClass(this, NXDoctorHomePageActivityNew.class);
                intent.putExtra("docId", docId);
                startActivity(intent);
                finish();
            }else{
                Intent data = new Intent();
                data.putExtra("medCardNo", text);
                // The caller must check for result code 8 to read the medCardNo extra.
                setResult(8, data);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-enables handling of the next scan when a result comes back to this screen.
        isFirst = true;
    }

    /**
     * Example: "x?a=1&drId=5" gives {a=1, drId=5}. Without a '?', indexOf returns -1 and the whole
     * string is parsed. A pair without '=' throws ArrayIndexOutOfBoundsException, which
     * onQRCodeRead catches.
     */
    private HashMap<String, String> getUrlParams(String url) {
        int index = url.indexOf("?");
        String[] argAry = url.substring(index + 1).split("&");
        String[] argAryT = null;
        HashMap<String, String> argMap = new HashMap<>();

        for (String s : argAry) {
            argAryT = s.split("=");
            argMap.put(argAryT[0], argAryT[1]);
        }
        return argMap;
    }
}

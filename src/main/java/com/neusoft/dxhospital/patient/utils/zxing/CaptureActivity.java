package com.neusoft.dxhospital.patient.utils.zxing;

import com.neusoft.dxhospital.patient.main.guide.qrCode.NXQRCodeScanActivity;

/**
 * Scans a card number for the bind screens. It is the scan screen without a "from" extra: the
 * QRCodeReaderView decodes the code and the text goes back with result code 8 under "medCardNo"
 * (NXBaseActivity.SCAN_QR_CODE_SUCCESSFUL / MED_CARD_NO).
 */
public class CaptureActivity extends NXQRCodeScanActivity {
}

package com.neusoft.dxhospital.patient.main.user.setting;

/**
 * The app's QR code (its download page) from the settings, without the share button.
 */
public class NXQrCodeActivity extends NXShareQRCodeActivity {

    @Override
    protected boolean canShare() {
        // Only the share button is hidden; the QR code is the same.
        return false;
    }
}

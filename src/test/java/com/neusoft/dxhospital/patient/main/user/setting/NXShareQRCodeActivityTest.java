/*
 * Walks from the home screen's user tab to the share page and checks two things: its QR image
 * decodes to the share_title_url string, and its share button opens a chooser around an
 * ACTION_SEND intent. It then opens the same page from the share-app row, and opens the settings'
 * QR code page, whose code matches but whose share button is gone. qrText reads an activity's
 * iv_qr_code image and decodes it with ZXing.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;

/** Job 77: share the app and show its QR code. */
public class NXShareQRCodeActivityTest extends AppTest {
    @Test
    public void qrCodeOfTheDownloadPageAndShareSheet() throws Exception {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.ll_qr_code);
        NXShareQRCodeActivity share = open(home, NXShareQRCodeActivity.class);
        assertEquals(share.getString(R.string.share_title_url), qrText(share));
        click(share, R.id.tv_share);
        // Through OnekeyShare.show, the share button ends in startActivity of a chooser, and the
        // wrapped ACTION_SEND intent sits under EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // OnekeyShare.show joins the non-empty title, text and link with newlines, taking titleUrl
        // as the link only when no url was set, so the expected body is the title, share_text and
        // share_title_url in that order.
        assertEquals("掌上医院\n" + share.getString(R.string.share_text) + "\n" + share.getString(R.string.share_title_url),
                send.getStringExtra(Intent.EXTRA_TEXT));

        // the "share the app" row opens the same page; the settings' QR code row shows the code without sharing
        click(home, R.id.share_app_rl);
        open(home, NXShareQRCodeActivity.class);
        click(home, R.id.settings_rl);
        NXSettingActivity settings = open(home, NXSettingActivity.class);
        click(settings, R.id.qr_code);
        NXQrCodeActivity qr = open(settings, NXQrCodeActivity.class);
        assertEquals(share.getString(R.string.share_title_url), qrText(qr));
        assertEquals(View.GONE, qr.findViewById(R.id.tv_share).getVisibility());
    }

    /** The text the screen's QR code image reads as. */
    private static String qrText(Activity a) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels with a stride of one row's width, the layout RGBLuminanceSource
        // expects; decode throws if no QR code is found, which fails the test.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertTrue(pixels.length > 0);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}

/*
 * Opens the e-wallet page from the pay screen's e-wallet row and checks that the web view loads
 * the signed URL for the signed-in account.
 */
package com.neusoft.dxhospital.patient.main.user.epay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 58: the e-wallet page, from the pay screen's e-wallet row. */
public class ICBCEPayRecordActivityTest extends PayTestSupport {
    @Test
    public void showsTheAccountsEWalletPageTheServerHandsOut() {
        signedInAccount("secret123");
        WXPayEntryActivity pay = payScreen(10).get();
        click(pay, com.neusoft.pzhzxyy.patient.R.id.epay_lyout);
        ICBCEPayRecordActivity wallet = opened(ICBCEPayRecordActivity.class);
        assertEquals("电子钱包", text(wallet, R.id.normal_action_bar_title));
        WebView page = wallet.findViewById(R.id.wv_neusoft);
        // The URL is loaded asynchronously, so the test waits until the web view has loaded
        // something.
        waitUntil("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        String user = NXThriftPrefUtils.getUserId(RuntimeEnvironment.getApplication(), "");
        // The user id is read from the same preferences the app writes after sign-in.
        assertTrue(url, url.startsWith("https://epay.bank.example/eaccount/manage?hospitalId=1001&userId=" + user + "&"));
        // The URL must end in a signature of exactly 64 uppercase hex characters.
        assertTrue(url, url.matches(".*&sign=[0-9A-F]{64}"));
    }
}

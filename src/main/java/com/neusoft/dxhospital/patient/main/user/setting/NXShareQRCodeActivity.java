/*
 * Shows a QR code that encodes the share_title_url string and, when canShare allows, a share
 * button that opens a one-key share dialog with a title, text, links and an image. onCreate binds
 * the views first, because the injected fields stay null until ViewUtils.inject runs. It then sets
 * the title and the button's visibility and renders the code. Subclasses turn the button off by
 * overriding canShare, which onCreate reads once.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.zxing.WriterException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.ZXingCodeUtil;

/**
 * Shares the app: the QR code of its download page, and a share button that hands the page to
 * the share dialog.
 */
public class NXShareQRCodeActivity extends NXBaseActivity {

    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;
    @ViewInject(R.id.iv_qr_code)
    private ImageView ivQrCode;
    @ViewInject(R.id.tv_share)
    private TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qr_code);
        ViewUtils.inject(this);
        title.setText(R.string.share_title);
        // GONE also takes the button out of the layout, so with canShare false it takes no clicks
        // and this page is only the code.
        tvShare.setVisibility(canShare() ? View.VISIBLE : View.GONE);
        try {
            // If encoding fails, the exception is only printed, and the image view keeps whatever
            // the layout gave it.
            ivQrCode.setImageBitmap(ZXingCodeUtil.CreateTwoDCode(getString(R.string.share_title_url)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /** Whether the share button shows; the plain QR code page has none. */
    protected boolean canShare() {
        return true;
    }

    @OnClick({R.id.layout_previous, R.id.tv_share})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_previous) {
            finish();
            return;
        }
        // Every click other than the back area lands here, which means tv_share; the share SDK is
        // initialized on each share.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.share_title));
        oks.setText(getString(R.string.share_text));
        oks.setTitleUrl(getString(R.string.share_title_url));
        oks.setImageUrl(getString(R.string.share_image_url));
        // The same download page serves as both the title link and the shared link.
        oks.setUrl(getString(R.string.share_title_url));
        oks.show(this);
    }
}

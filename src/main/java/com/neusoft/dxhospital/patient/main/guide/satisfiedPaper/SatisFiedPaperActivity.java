/*
 * Shows a satisfaction questionnaire web page in a WebView, with a back control that closes the
 * screen. onCreate inflates the layout, injects the annotated views and then calls init. init sets
 * the title, starts loading the fixed page and shows a waiting dialog, which the chrome client
 * dismisses once loading progress reaches 100.
 */
package com.neusoft.dxhospital.patient.main.guide.satisfiedPaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

/**
 * 类描述：问卷调查<br>
 */

public class SatisFiedPaperActivity extends NXBaseActivity {

    @ViewInject(R.id.tv_title_news)
    TextView tv_title;
    /**
     * Fixed questionnaire address; init loads the page only when this is non-empty.
     */
    private String url = "https://www.wjx.cn/jq/36655896.aspx";
    @ViewInject(R.id.health_new_web_view)
    WebView health_new_web_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_news);
        ViewUtils.inject(this);
        init();
    }

    /**
     * Any click bound to this handler simply closes the activity.
     */
    @OnClick(2131886322)
    public void OnClick(View v) {
        finish();
    }

    private void init() {
        // The dialog stays up until onProgressChanged reports exactly 100, so a page that never
        // finishes loading leaves it showing.
        showWaitingDialog();
        tv_title.setText(getResources().getString(R.string.satisfy_check));
        if (!TextUtils.isEmpty(url)) {
            health_new_web_view.loadUrl(url);
            //设置Web视图
            health_new_web_view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same view and returning true keeps every followed
                    // link inside this WebView rather than handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            WebSettings settings = health_new_web_view.getSettings();
            settings.setJavaScriptEnabled(true);
            // A cached copy is used whenever one exists, even if stale, and the network is used
            // only when nothing is cached.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            health_new_web_view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        hideWaitingDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}

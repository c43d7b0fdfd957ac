/*
 * Sets up a WebView once, in its constructor. JavaScript and DOM storage are turned on, the page
 * uses a wide viewport with overview mode, and a client keeps every link inside this view. After
 * each page finishes loading, the client calls the optional PageFinished listener.
 */
package com.neusoft.dxhospital.patient.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that runs the page's JavaScript, opens links inside itself and tells a listener each
 * time a page has finished loading.
 */
public class NeusoftWebView extends WebView {

    public interface PageFinished {
        void onPageFinished();
    }

    private PageFinished mPageFinished;

    public NeusoftWebView(Context context) {
        // Passing null attrs sends both constructors through the one that applies the settings and
        // the client.
        this(context, null);
    }

    public NeusoftWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this view
                // instead of handing it elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The listener may be null or may be set later; it fires after every finished
                // load, not only the first.
                if (mPageFinished != null) {
                    mPageFinished.onPageFinished();
                }
            }
        });
    }

    public void setOnPageFinished(PageFinished pageFinished) {
        mPageFinished = pageFinished;
    }
}

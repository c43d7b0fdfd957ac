/*
 * Shows a hospital map image in a web view. The launching intent supplies a base URL. init checks
 * on a background thread that this URL with ".png" appended answers an HTTP GET with status 200,
 * and only then does showHospMap set up the web view on the UI thread and load the same address.
 * Any other status, or a URL or I/O error, only hides the waiting dialog.
 */
package com.neusoft.dxhospital.patient.main.hospital;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class NXShowHospAddressActivity extends NXBaseActivity {

	@ViewInject(R.id.wv_hospmap)
	WebView wvHospMap;

	private String HospUrl ="";

	/**
	 * The back icon and the back text both close the screen.
	 */
	@OnClick({ R.id.iv_back, R.id.tv_back })
	public void OnClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_back:
		case R.id.tv_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_hosp_address);
		// Injection must run after setContentView so the annotated web view and click handler bind
		// to the inflated layout.
		ViewUtils.inject(this);
		init();
	}

	void init() {
		HospUrl = getIntent().getStringExtra("hospAddressUrl");
		// With no URL extra nothing is requested and the web view stays blank.
		if(!TextUtils.isEmpty(HospUrl)){
			// The reachability check runs off the main thread, where Android forbids network
			// calls.
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						URL url = new URL(HospUrl+".png");
						HttpURLConnection urlConnection = (HttpURLConnection) url
								.openConnection();
						showWaitingDialog();
						urlConnection.setRequestMethod("GET");
						// Both timeouts are in milliseconds, so each is 5 seconds.
						urlConnection.setReadTimeout(5000);
						urlConnection.setConnectTimeout(5000);
						urlConnection.setRequestProperty(
								"User-Agent",
								"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
						// getResponseCode sends the request and blocks this background thread
						// until the status arrives or a timeout fails it.
						int reponseCode = urlConnection.getResponseCode();
						if (reponseCode == 200) {
							showHospMap();
						} else {
							hideWaitingDialog();
						}
					} catch (MalformedURLException e) {
						hideWaitingDialog();
						e.printStackTrace();
					} catch (ProtocolException e) {
						e.printStackTrace();
						hideWaitingDialog();
					} catch (IOException e) {
						e.printStackTrace();
						hideWaitingDialog();
					}
				}
			});
			thread.start();
		}
	}

	private void showHospMap() {
		// WebView may only be used on the UI thread, so the settings and the load are posted
		// there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WebSettings webSettings = wvHospMap.getSettings();     
				webSettings.setSupportZoom(true);//支持缩放     
				webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮  
				// A wide viewport with overview mode starts the image zoomed out to the screen
				// width, and the zoom settings above let the user enlarge it.
				webSettings.setUseWideViewPort(true);  
				hideWaitingDialog();
				webSettings.setLayoutAlgorithm(
						WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				webSettings.setLoadWithOverviewMode(true);   
				wvHospMap.loadUrl(HospUrl+".png");
			}
		});
	}
}

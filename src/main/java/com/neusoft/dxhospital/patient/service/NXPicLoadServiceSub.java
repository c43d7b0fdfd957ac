/*
 * Refreshes the stored splash-screen pictures in the background: each intent reads the last
 * version time from the database and asks the server for pictures sized to the screen. A
 * successful reply replaces all stored picture rows. The pictures the database returns for the
 * current time are then downloaded into a disk cache, and each row is updated with its cache key.
 * IntentService runs these intents one at a time on a worker thread.
 */
package com.neusoft.dxhospital.patient.service;

import android.app.IntentService;
import android.content.Intent;

import com.lidroid.xutils.cache.LruDiskCache;
import com.lidroid.xutils.exception.DbException;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.utils.NXLruDiskCacheUtil;
import com.telralor.api1.tf.resp.GetStartPicsResp;
import com.telralor.api1.tf.resp.StartPics;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXDynamicSplashPic;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description: 启动动态图片加载
 */
public class NXPicLoadServiceSub extends IntentService {

	private final static String TAG = "NXPicLoadServiceSub";

	/**
	 * netServer object
	 */
	protected NetServiceImplByThrift_App nioxApi = NetServiceImplByThrift_App
			.getInstance(getBaseContext());

	/**
	 * DbManager Object
	 */
	protected NXDbManager dbManager = NXDbManager.getInstance();

	/**
	 * The name passed to the superclass is used for the worker thread.
	 */
	public NXPicLoadServiceSub() {
		super("NXPicLoadServiceSub");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A missing extra yields 0; only the height affects the requested size.
		int screenWidth = intent.getIntExtra("screenWidth", 0);
		int screenHeight = intent.getIntExtra("screenHeight", 0);

		String time = null;
		try {
			// If the lookup fails, time stays null and is sent to the server unchanged.
			time = dbManager.findDynaicVerTime();
		} catch (DbException e) {
			e.printStackTrace();
		}
		int width = 0;
		int height = 0;
		// The height picks one of two sizes: 1920 asks for 1080x1920, while 1280 or a missing
		// height of 0 asks for 720x1280.
		if (screenHeight <= 1580) {
			width = 720;
			height = 1280;
		} else {
			width = 1080;
			height = 1920;
		}
		GetStartPicsResp getStartPicsResp = nioxApi.getStartPics(width, height,
				time);
		// The instanceof test also rejects a null response; a non-zero header status skips all
		// work.
		if (getStartPicsResp instanceof GetStartPicsResp
				&& getStartPicsResp.getHeader() != null
				&& getStartPicsResp.getHeader().getStatus() == 0) {
			List<StartPics> list = getStartPicsResp.getStartPics();
			if (list != null && list.size() > 0) {
				List<NXDynamicSplashPic> dynamicList = new ArrayList<NXDynamicSplashPic>();
				SimpleDateFormat formatter = new SimpleDateFormat(
						"yyyyMMddHHmmss", Locale.CHINESE);
				for (StartPics startPics : list) {
					NXDynamicSplashPic rast = new NXDynamicSplashPic();
					// If either date fails to parse, that row keeps unset start and end times but
					// is still stored.
					try {
						Date startDate = formatter.parse(startPics
								.getStartDate());
						Date endDate = formatter.parse(startPics.getEndDate());
						rast.setStartTime(startDate.getTime());
						rast.setEndTime(endDate.getTime());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					rast.setId("" + startPics.getPicId());
					rast.setTime(getStartPicsResp.getPrevPicVer());
					rast.setUrl(startPics.getUrl());
					dynamicList.add(rast);
				}
				try {
					// The table is cleared before the insert so the reply replaces earlier rows
					// rather than adding to them.
					dbManager.clearDynamicStartPic();
					dbManager.addAllDynamicStartPics(dynamicList);
				} catch (DbException e) {
					e.printStackTrace();
				}
				Date nowDate = new Date();
				List<NXDynamicSplashPic> networkPicList = null;
				try {
					networkPicList = dbManager.findDynamicStartPicsByTime(nowDate.getTime());
				} catch (DbException e) {
					e.printStackTrace();
				}
				if(networkPicList!=null&&networkPicList.size()>0){
					downloadPics(networkPicList);
				}
			}
		}

	}


	private void downloadPics(List<NXDynamicSplashPic> networkPicList) {
		LruDiskCache mDiskLruCache = NXLruDiskCacheUtil
				.createLruDiskCache(getBaseContext(),
						"dynamicBitmap");
		for (NXDynamicSplashPic dynamicSplashPic : networkPicList) {
			try {
				final String imageUrl = dynamicSplashPic.getUrl();
				// The hashed URL serves as both the cache entry name and the uri saved on the row.
				final String key = NXLruDiskCacheUtil.hashKeyForDisk(imageUrl);
				LruDiskCache.Editor editor = mDiskLruCache.edit(key);
				// A null editor skips this picture without downloading it.
				if (editor != null) {
					OutputStream outputStream = editor.newOutputStream(0);
					boolean isDownload = downloadUrlToStream(imageUrl,
							outputStream);
					if (isDownload) {
						// The commit comes before the row update, so a uri is recorded only for a
						// committed cache entry.
						editor.commit();
						dynamicSplashPic.setUri(key);
						dbManager.updateDynamicStartPic(dynamicSplashPic);
					} else {
						editor.abort();
					}
				}
				mDiskLruCache.flush();
			}catch (IOException e) {
				e.printStackTrace();
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only after the whole response body has been copied; closing the buffered stream
	 * in finally also closes the cache's output stream.
	 */
	private boolean downloadUrlToStream(String urlString,
			OutputStream outputStream) {
		HttpURLConnection urlConnection = null;
		BufferedOutputStream out = null;
		BufferedInputStream in = null;

		try {
			final URL url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			in = new BufferedInputStream(urlConnection.getInputStream(),
					8 * 1024);
			out = new BufferedOutputStream(outputStream, 8 * 1024);
			int b;
			while ((b = in.read()) != -1) {
				out.write(b);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only when an IOException interrupted the connection or the copy.
		return false;
	}
}

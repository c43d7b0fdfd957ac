package com.neusoft.dxhospital.patient.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.MD5Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 
 * NXDiskLruCacheHelper.java 
 * 文件级硬盘缓存帮助类
 *
 */
public class NXDiskLruCacheHelper {

	private static final String TAG = "NXDiskLruCacheHelper";
	
	private static LogUtils logUtil = LogUtils.getLog();
	
	/**
	 * Shared by all callers; null until openCache succeeds, and every other method depends on it.
	 */
	private static NXDiskLruCache mCache;
	
	
	private NXDiskLruCacheHelper(){}
	
	/**
	 * open the DiskCache in the internal or external cache directory
	 * 
	 * @param context
	 */
	public static void openCache(Context context, int appVersion, int cacheSize) {
		try {
			// Uses internal cache storage only when external storage is unmounted and removable;
			// otherwise the external cache directory is used.
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					&& Environment.isExternalStorageRemovable()) {
				mCache = NXDiskLruCache.open(context.getCacheDir(), appVersion, 1, cacheSize);
			} else {
				// Falls back to the internal cache directory when the external one is unavailable.
				if(context.getExternalCacheDir()!=null)
					mCache = NXDiskLruCache.open(context.getExternalCacheDir(), appVersion, 1, cacheSize);
				else
					mCache = NXDiskLruCache.open(context.getCacheDir(), appVersion, 1, cacheSize);
			}
		} catch (IOException e) {
			// A failed open is swallowed and leaves mCache as before, so dump and load will throw
			// IllegalStateException if it was never opened.
			e.printStackTrace();
		} 
	}

	/**
	 * save the specified bitmap to the DiskCache
	 * 
	 * @param bitmap
	 * @param keyCache
	 * @throws IOException
	 */
	public static void dump(Bitmap bitmap, String keyCache) throws IOException {
		if (mCache != null) {
			// Keys are hashed with MD5 so arbitrary strings become valid cache file names; edit
			// returns null while another edit on the same key is open, in which case nothing is
			// written.
			NXDiskLruCache.Editor edit = mCache.edit(MD5Util.MD5(keyCache));
			if (edit != null) {
				OutputStream out = edit.newOutputStream(0);
				// PNG is lossless, so the quality value of 100 has no effect.
				boolean success = bitmap.compress(
						Bitmap.CompressFormat.PNG, 100, out);
				if (success) {
					edit.commit();
				} else {
					edit.abort();
				}
				out.close();
				
				logUtil.d(TAG, "in dump(), keyCache="+keyCache+", success="+success+", MD5="+MD5Util.MD5(keyCache));
			}
		}else{
			throw new IllegalStateException("Must call openCache() first!");
		}
	}

	/**
	 * load the bitmap from the DiskCache specified by the keyCache
	 * 
	 * @param keyCache
	 * @return
	 * @throws IOException
	 */
	public static Bitmap load(String keyCache) throws IOException {
		if (mCache != null) {
			Bitmap bitmap = null;
			NXDiskLruCache.Snapshot snapShot = mCache.get(MD5Util
					.MD5(keyCache));
			if (snapShot != null) {
				InputStream is = snapShot.getInputStream(0);
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
				
				logUtil.d(TAG, "in dump(), keyCache="+keyCache+", MD5="+MD5Util.MD5(keyCache));
			}
			return bitmap;
		}else{
			throw new IllegalStateException("Must call openCache() first!");
		}
		
	}

	/**
	 * Unlike dump and load, this throws NullPointerException rather than IllegalStateException
	 * when the cache was never opened.
	 */
	public static boolean hasCache(String keyCache) {
		boolean ishave=false;
		try {
			NXDiskLruCache.Snapshot snapShot = mCache.get(MD5Util
					.MD5(keyCache));
			if (snapShot != null) {
				InputStream is = snapShot.getInputStream(0);
				is.close();
				ishave=true;
			}
			logUtil.d(TAG, "in hasCache(), keyCache="+keyCache+", MD5="+MD5Util.MD5(keyCache)+", hasCache="+ishave);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ishave;
	}
	
	/**
	 * flush the DiskCache
	 */
	public static void flush() {
		try {
			mCache.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * sync the DiskCache, saving the cache information to the log file of the hard disk
	 */
	public static void syncLog() {
		try {
			mCache.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * sync the DiskCache by calling syncLog(); the cache itself stays open
	 */
	public static void closeCache() {
		// Only flushes; the disk cache stays open and usable after this call.
		syncLog();
	}
}

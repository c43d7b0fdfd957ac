/*
 * Loads bitmaps through a two-level cache: a memory LRU sized at a fifth of the maximum heap and a
 * 500 MB disk cache, both opened once when the singleton is first created. The blocking load
 * checks memory, then disk (copying hits into memory), then a remote download or a local file, and
 * stores whatever it finds in both caches. The ImageView overload sets memory hits at once.
 * Otherwise it looks up disk or remote on an IO thread, then shows or hides the view on the main
 * thread.
 */
package com.neusoft.dxhospital.patient.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.logic.utils.LogUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NXImageLoader {
	
	private static final String TAG = "NXImageLoader";
	private static LogUtils logUtil = LogUtils.getLog();

	/**
	 * For example, a 256 MB maximum heap gives about 51 MB; the value is in bytes.
	 */
	private static final int MEMORY_CACHE_SIZE_LIMIT = (int) (Runtime.getRuntime().maxMemory() / 5); // 最大可用内存的1/5，单位为byte
	/**
	 * 524,288,000 bytes, which still fits in an int.
	 */
	private static final int LOCAL_CACHE_SIZE_LIMIT = 500 * 1024 * 1024; // 存储空间为500M，单位为byte
	
	private static NXImageLoader imageLoader = null;
	private Context cxt = null;
	
	/**
	 * Synchronized so concurrent first calls build one instance; the context of the first call is
	 * kept and later ones are ignored.
	 */
	public synchronized static NXImageLoader getImageLoader(Context c){
		if(imageLoader==null){
			imageLoader = new NXImageLoader(c);
		}
		return imageLoader;
	}
	
	/**
	 * init the memory and disk buffer
	 */
	private NXImageLoader(Context c){
		cxt = c;
		initMemoryCache();
		initDiskCache(c);
	}
	
	/**
	 * open the buffer of the memory
	 */
	private void initMemoryCache() {
		NXLruCacheHelper.openCache(MEMORY_CACHE_SIZE_LIMIT);
	}

	/**
	 * open the buffer of the disk
	 * 
	 * @param context
	 */
	private void initDiskCache(Context context) {
		int appVersion = 1;
		NXDiskLruCacheHelper.openCache(context, appVersion, LOCAL_CACHE_SIZE_LIMIT);
	}
	
	public void flush() {
		NXDiskLruCacheHelper.flush();
	}

	/**
	 * close and dispose the buffer
	 */
	public void close() {
		NXDiskLruCacheHelper.closeCache();
		NXLruCacheHelper.closeCache();
	}
	
	/**
	 * store the bitmap in the memory and disk buffer
	 * 
	 * @param remoteFilename
	 * @param bitmap
	 */
	public void store(String remoteFilename, Bitmap bitmap) {
		try {
			// Empty names and null bitmaps are skipped, so load() can pass its lookup result here
			// unchecked.
			if (!TextUtils.isEmpty(remoteFilename) && bitmap!=null) {
				NXLruCacheHelper.dump(remoteFilename, bitmap);
				NXDiskLruCacheHelper.dump(bitmap, remoteFilename);
				// Flushing after each write saves the disk cache's log at once; the hasCache call
				// in the log line reads the entry back from disk.
				flush();
				
				logUtil.d(TAG, "in store(), remoteFilename="+remoteFilename+", hasCache="+NXDiskLruCacheHelper.hasCache(remoteFilename));
			}
		} catch (Exception e) {
			logUtil.e(TAG, "in store(), ERROR !!", e);
		}
	}
	
	public Bitmap load(String remoteFilename, boolean isFromRemote) {
		Bitmap bitmap = null;
		// Any exception below is logged, and the method returns whatever bitmap was found so far,
		// possibly null.
		try {
			if (!TextUtils.isEmpty(remoteFilename)) {
				
				logUtil.d(TAG, "in load(), remoteFilename="+remoteFilename);
				
				bitmap = NXLruCacheHelper.load(remoteFilename);
				//内存缓存失败,则查询硬盘缓存,是否存在该缓存
				if (bitmap == null) {
					if(NXDiskLruCacheHelper.hasCache(remoteFilename)){ //本地有硬盘缓存
						bitmap = NXDiskLruCacheHelper.load(remoteFilename);
						// A disk hit is copied into memory so the next call is served without disk
						// I/O.
						NXLruCacheHelper.dump(remoteFilename, bitmap);
					}else{   //本地硬盘无缓存
						if(isFromRemote){  //从远程服务器查询
							bitmap = downloadPic(remoteFilename);
							store(remoteFilename, bitmap);
						}else{ //从本地查询
							bitmap = NXBitmapUtils.getBitmapFromLocal(remoteFilename);
							store(remoteFilename, bitmap);
						}
					}
				}
			}
			
			
		} catch (Exception e) {
			logUtil.e(TAG, "in load(), ERROR !!", e);
		}
		return bitmap;
	}

	public void load(final String remoteFilename, final ImageView iv, final boolean isFromRemote) {
		try {
			if (!TextUtils.isEmpty(remoteFilename) && iv!=null) {
				
				Bitmap b = null;
				b = NXLruCacheHelper.load(remoteFilename);
				if (b!=null) { //内存缓存成功
					iv.setImageBitmap(b);
				} else { //内存缓存失败，异步从本地DiskCache或者网络查询
					// The map step runs on an IO scheduler; unlike the blocking load, it never
					// reads local files and writes nothing back to either cache.
					Observable.just(remoteFilename)
						.observeOn(Schedulers.io())
						.map(
							 new Func1<String, Bitmap>() {
									@Override
									public Bitmap call(final String s) {
										Bitmap bitmap = null;
										// 先查硬盘缓存，无缓存再从远程下载
										try { 
			                                if(NXDiskLruCacheHelper.hasCache(s)){
			                                	bitmap = NXDiskLruCacheHelper.load(s);
		                                	}else if (isFromRemote) { 
	                                			bitmap = downloadPic(remoteFilename);
	                                		}
										} catch (Exception e) {
											logUtil.e(TAG, "get bitmap from diskCache or network", e);
										}
										return bitmap;
									}
								})
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
							 new Subscriber<Bitmap>() {
								 	@Override 
								 	public void onCompleted() { 
								 		unsubscribe();
								 	} 
						  
								 	@Override 
								 	public void onError(Throwable e) {
								 		unsubscribe();
								 	} 

			                        @Override
			                        public void onNext(Bitmap bitmap) {
			                            // A null result, from a disk miss with isFromRemote false
			                            // or a failed lookup, hides the view rather than setting a
			                            // bitmap.
			                            if (bitmap != null) {
			                            	iv.setVisibility(View.VISIBLE);
			                                iv.setImageBitmap(bitmap);	
			                            } else {
			                            	iv.setVisibility(View.GONE);
			                            }

			                        }
			                    }

				            );
				}
			}
		} catch (Exception e) {
			logUtil.e(TAG, "in load(), ERROR !!", e);
		}
	}
	
	private Bitmap downloadPic(String remoteFileName){
		Bitmap b = null;
		try {
			NetServiceImplByThrift_App
					.getInstance(null);
		} catch (Exception e) {
			logUtil.e(TAG, "in downloadPic(), ERROR !!", e);
		}
		return b;
	}
	
	/**
	 * decode the byte array to a bitmap
	 * 
	 * @param b
	 * @return null if the array is null or empty
	 */
	private Bitmap bytes2Bimap(byte[] b) {
		if (b == null || b.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}
	
}

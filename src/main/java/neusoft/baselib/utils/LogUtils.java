/*
 * Wrapper around android.util.Log that filters output by two switches and tags each entry with a
 * file name and line taken from the stack. A static flag gates all output and stays off until
 * enableGlobal(true). A per-instance level then decides which methods print, lower numbers meaning
 * more detail. Each two-argument method forwards to its three-argument form, which writes the
 * message and the throwable's text as separate entries. The constructor is private, so instances
 * come only from getLog and getDebugLog.
 */
package neusoft.baselib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 自定义Log类,精简和封装Log.
 * 
 * 使用示例：<code> <br/>
 * private static LogUtils logUtil = LogUtils.getLog(); <br/>
 * public void doSomething(){ <br/>
 * ......
 * logUtil.d(TAG, "execute start!"); <br/>
 * ...... <br/>
 * try{ <br/>
 * / try logic.../ <br/>
 * }catch(Exception e){ <br/>
 * logUtil.e(TAG, "execute fail!", e); <br/>
 * } <br/>
 * } <br/>
 * </code> <br/>
 */
public class LogUtils {
	/** 全局日志开关 */
	private static boolean GLOBAL_DEBUG = false;
	/** Log等级默认值 */
	private static final int DEFAULT_LEVEL = -1;
	/** 最详细Log等级 */
	private static final int VERBOSE = 0;
	/** 低等级Log等级 */
	private static final int DEBUG = 1;
	/** 信息Log等级 */
	private static final int INFO = 2;
	/** 警告Log等级 */
	private static final int WARN = 3;
	/** 错误Log等级 */
	private static final int ERROR = 4;
	/** Log等级 */
	private int level = DEFAULT_LEVEL;

	/**
	 * 通用的启用log方法 允许替代一些启用log的方法
	 * 
	 * @param debug
	 */
	public static void enableGlobal(boolean debug) {
		// Affects every instance because the flag is static.
		GLOBAL_DEBUG = debug;
	}

	public static boolean getGlobalDebug() {
		return GLOBAL_DEBUG;
	}

	/**
	 * 获取设定好log等级的LogUtils
	 * 
	 * @param l 等级
	 * @return LogUtils
	 */
	public static LogUtils getDebugLog(int l) {
		// The given level lets through every method whose own level is at least l; for example 3
		// (WARN) prints only w and e.
		LogUtils log = new LogUtils();
		log.level = l;
		return log;
	}

	/**
	 * 获取默认的LogUtils
	 * 
	 * @return LogUtils
	 */
	public static LogUtils getLog() {
		// The default level -1 is below VERBOSE, so once the global flag is on all five methods
		// print.
		return new LogUtils();
	}

	/**
	 * 构造方法私有
	 */
	private LogUtils() {

	}

	/**
	 * 设置log等级
	 * @param l
	 */
	public void setLevel(int l) {
		this.level = l;
	}

	/**
	 * 降低log输出，调用后只输出错误级别的log信息
	 */
	public void disable() {
		// ERROR is 4, the highest level, so only e passes, and still only while the global flag is
		// on.
		this.level = ERROR;
	}

	/** Verbose级别Log输出 */
	public void v(String tag, String message) {
		// Passing null skips the throwable entry, so only the message is logged.
		v(tag, message, null);
	}

	/** Debug级别Log输出 */
	public void d(String tag, String message) {
		d(tag, message, null);
	}

	/** Info级别Log输出 */
	public void i(String tag, String message) {
		i(tag, message, null);
	}

	/** Warn级别Log输出 */
	public void w(String tag, String message) {
		w(tag, message, null);
	}

	/** Error级别Log输出 */
	public void e(String tag, String message) {
		e(tag, message, null);
	}

	/** Verbose级别Log输出 */
	public void v(String tag, String message, Throwable throwable) {
		// The global switch is checked before the level, so nothing prints while it is off,
		// whatever the level.
		if (!GLOBAL_DEBUG) {
			return;
		}
		// Prints only when the instance level is VERBOSE or lower, that is the default -1 or 0.
		if (level <= VERBOSE) {
			if (message != null) {
				// A null message with a non-null throwable prints only the throwable entry; here
				// the location comes before the throwable text, unlike the other levels.
				Log.v(tag, message + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
			if (throwable != null) {
				Log.v(tag, "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] " + throwable.toString());
			}
		}
	}

	/** Debug级别Log输出 */
	public void d(String tag, String message, Throwable throwable) {
		if (!GLOBAL_DEBUG) {
			return;
		}
		if (level <= DEBUG) {
			if (message != null) {
				Log.d(tag, message + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
			if (throwable != null) {
				Log.d(tag, throwable.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
		}
	}

	/** Info级别Log输出 */
	public void i(String tag, String message, Throwable throwable) {
		if (!GLOBAL_DEBUG) {
			return;
		}
		if (level <= INFO) {
			if (message != null) {
				Log.i(tag, message + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
			if (throwable != null) {
				Log.i(tag, throwable.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
		}
	}

	/** Warn级别Log输出 */
	public void w(String tag, String message, Throwable throwable) {
		if (!GLOBAL_DEBUG) {
			return;
		}
		if (level <= WARN) {
			if (message != null) {
				Log.w(tag, message + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
			if (throwable != null) {
				Log.w(tag, throwable.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
		}
	}

	/** Error级别Log输出 */
	public void e(String tag, String message, Throwable throwable) {
		if (!GLOBAL_DEBUG) {
			return;
		}
		if (level <= ERROR) {
			if (message != null) {
				Log.e(tag, message + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
			if (throwable != null) {
				Log.e(tag, throwable.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
			}
		}
	}

	private static int getLineNumber() {
		// Index 5 is a fixed depth from the top of the current thread's stack, so adding or
		// removing a call layer between the public logging methods and this helper changes which
		// frame's line is reported.
		return Thread.currentThread().getStackTrace()[5].getLineNumber();
	}

	private static String getFileName() {
		// Uses the same depth 5 as getLineNumber, so file and line describe the same frame.
		return Thread.currentThread().getStackTrace()[5].getFileName();
	}

	/**
	 * Check is the application is debugable.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isDebugable(Context context) {
		// A null context returns true; otherwise the result is the FLAG_DEBUGGABLE bit, which the
		// manifest's debuggable attribute sets.
		if (context != null) {
			ApplicationInfo appInfo = context.getApplicationInfo();

			final int bitDebug = ApplicationInfo.FLAG_DEBUGGABLE;

			return ((appInfo.flags & bitDebug) != 0);
		}
		return true;
	}
}

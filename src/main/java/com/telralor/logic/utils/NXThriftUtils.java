/*
 * Reads fields of data objects through their getX and isSetX methods by reflection, and turns
 * scheduler results into success or error callbacks on the main thread. getValue builds the method
 * names from a field key, and getTypedValue adds a default value and string parsing on top of it.
 * OnResultListener4Thrift takes a TaskScheduler result, reads its header through getHeader, and
 * routes status 0 to onSuccess and anything else to onError. Both callbacks post to a static
 * Handler that exists only after setUp has received a non-null Context; until then they post
 * nothing.
 */
package com.telralor.logic.utils;

import android.content.Context;
import android.os.Handler;

import com.telralor.api1.tf.base.RespHeader;

import java.lang.reflect.Method;

@SuppressWarnings("unused")
public class NXThriftUtils {

    private static final String TAG = "NXThriftUtils";

    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * The key is split after its first character, and that character is upper-cased to form the
     * method name, so keys of one character or fewer are rejected.
     */
    private static final int INDEX = 1;

    /**
     * Main-looper handler shared by every listener; it stays null until setUp runs with a Context.
     */
    private static Handler handler;

    public static void setUp(Context context) {
        if (context != null) {
            handler = new Handler(context.getMainLooper());
        }
    }

    /**
     * The default is both the fallback and the target type. When the field reads as a String, the
     * text is parsed into the default's box type, so field text "42" with default 0 gives Integer
     * 42. A parse failure is caught before returnValue changes, so the default comes back. Values
     * that are not strings are cast unchecked.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getTypedValue(Object thriftObj, String key, T defaultValue) {
        T returnValue = defaultValue;
        try {
            Object obj = getValue(thriftObj, key);

            logUtil.d(TAG, "in getTypedValue(), returnValue=" + returnValue + ", class=" + (returnValue != null ? returnValue.getClass() : null));

            if (obj instanceof String) {
                String sValue = (String) obj;
                // A null default carries no type to parse into, so the string is dropped and null
                // is returned.
                if (returnValue == null) {
                    // Do nothing
                } else if (Boolean.class.equals(returnValue.getClass())) {
                    // parseBoolean never throws: any text other than "true", in any letter case,
                    // gives false.
                    returnValue = (T) Boolean.valueOf(Boolean.parseBoolean(sValue));
                } else if (Byte.class.equals(returnValue.getClass())) {
                    returnValue = (T) Byte.valueOf(Byte.parseByte((String) obj));
                } else if (Short.class.equals(returnValue.getClass())) {
                    returnValue = (T) Short.valueOf(Short.parseShort((String) obj));
                } else if (Integer.class.equals(returnValue.getClass())) {
                    returnValue = (T) Integer.valueOf(Integer.parseInt((String) obj));
                } else if (Long.class.equals(returnValue.getClass())) {
                    returnValue = (T) Long.valueOf(Long.parseLong((String) obj));
                } else if (Float.class.equals(returnValue.getClass())) {
                    returnValue = (T) Float.valueOf(Float.parseFloat((String) obj));
                } else if (Double.class.equals(returnValue.getClass())) {
                    returnValue = (T) Double.valueOf(Double.parseDouble((String) obj));
                } else {
                    // Other default types receive the raw string through an unchecked cast.
                    returnValue = (T) obj;
                }
            } else if (obj != null) {
                returnValue = (T) obj;
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        return returnValue;
    }

    /**
     * Returns null when the key is null or shorter than two characters, the object is null, the
     * getter is missing or throws, or a primitive field is not marked as set. For example, key
     * "userId" builds "getUserId" and, for boxed values, "isSetUserId".
     */
    public static Object getValue(Object thriftObj, String key) {
        Object returnValue = null;
        if (key != null && INDEX < key.length() && thriftObj != null) {
            String getMethodName = "get" + key.substring(0, INDEX).toUpperCase() + key.substring(INDEX);
            Method method = getDeclaredMethod(thriftObj, getMethodName);

            logUtil.d(TAG, "in getValue(), getMethodName=" + getMethodName + ", method=" + method);
            try {
                if (method != null) {
                    Object obj = method.invoke(thriftObj);
                    if (obj instanceof String) {
                        returnValue = (String) obj;
                    } else if ((obj instanceof Boolean) //
                            || (obj instanceof Byte) //
                            || (obj instanceof Character) //
                            || (obj instanceof Short) //
                            || (obj instanceof Integer) //
                            || (obj instanceof Long) //
                            || (obj instanceof Float) //
                            || (obj instanceof Double)) {
                        // A boxed primitive is never null even when the field was never assigned,
                        // so the isSet method decides. Without that method, or when it returns
                        // anything but true, null is returned.
                        String isSetMethodName = "isSet" + key.substring(0, INDEX).toUpperCase() + key.substring(INDEX);
                        Method method1 = getDeclaredMethod(thriftObj, isSetMethodName);
                        logUtil.d(TAG, "in getValue(), isSetMethodName=" + isSetMethodName + ", method=" + method1);
                        if (method1 != null) {
                            Object object = method1.invoke(thriftObj);
                            boolean flag = false;
                            if (object instanceof Boolean) {
                                flag = (boolean) object;
                            }
                            if (flag) {
                                returnValue = obj;
                            }
                        }
                    } else {
                        // Any other result, including null, passes through without an isSet check.
                        returnValue = obj;
                    }
                    logUtil.d(TAG, "returnValue=" + returnValue);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
        return returnValue;
    }

    /**
     * Walks from the runtime class up through its superclasses, stopping before Object, and
     * returns the first declared method with that name and those parameter types, whatever its
     * access. Each class that lacks the method logs an error before the walk moves on, so even a
     * method found on a superclass leaves error entries.
     */
    public static Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                logUtil.e(TAG, "in getDeclaredMethod()", e);
            }
        }
        return null;

    }

    /**
     * Subclasses supply the two refresh methods, which run on the main thread through handler. The
     * scheduler result is cast to T unchecked, so a wrong type shows up only where T is used.
     */
    public static abstract class OnResultListener4Thrift<T> implements TaskScheduler.OnResultListener {

        private static final String TAG = "OnResultListener4Thrift";

        private static final LogUtils logUtil = LogUtils.getLog();

        @Override
        public void onResultCreated(TaskScheduler scheduler) {
            try {
                @SuppressWarnings("unchecked")
                final T t = (T) scheduler.getResult();
                handleResult(t);
            } catch (Exception e) {
                logUtil.e(TAG, "in onResultCreated(), ERROR!!!", e);
            }
        }

        /**
         * status starts at -1, so a null result, a missing getHeader or a null header all count as
         * failure; only a header status of exactly 0 counts as success.
         */
        private void handleResult(final T result) {
            try {
                int status = -1;
                RespHeader respHeader = null;
                if (result != null) {
                    logUtil.d(TAG, "in handleResult(), scheduler.result=" + result);
                    Method method = getDeclaredMethod(result, "getHeader");
                    if (method != null) {
                        respHeader = (RespHeader) method.invoke(result);
                        if (respHeader != null) {
                            status = respHeader.getStatus();
                        }
                    }
                }
                if (status == 0) {
                    onSuccess(result);
                } else {
                    onError(respHeader);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "in handleResult(), ERROR!!!", e);
                // Reflection or cast failures go to the Throwable overload, which only logs, so
                // refreshUiOnError is not called for them.
                onError(e);
            }
        }

        /**
         * Overridable hook for exceptions that by default only logs; it is also reached when a
         * refresh method throws on the main thread.
         */
        protected void onError(Throwable e) {
            logUtil.e(TAG, "in onError(), ERROR!!!", e);
        }

        protected void onError(final RespHeader respHeader) {
            // respHeader may be null here when the result or its header was missing; without setUp
            // nothing is posted.
            if (handler != null) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            refreshUiOnError(respHeader);
                        } catch (Exception e2) {
                            logUtil.e(TAG, "in onError(), refreshUiOnError ERROR!!!", e2);
                            onError(e2);
                        }
                    }
                });
            }
        }

        protected void onSuccess(final T result) {
            if (handler != null) {
                // The result reaches refreshUIOnSuccess on the main looper, and an exception it
                // throws is routed to the Throwable overload of onError.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            refreshUIOnSuccess(result);
                        } catch (Exception e) {
                            logUtil.e(TAG, "in onSuccess(), refreshUIOnSuccess ERROR!!!", e);
                            onError(e);
                        }
                    }
                });
            }
        }

        public abstract void refreshUIOnSuccess(T result);

        public abstract void refreshUiOnError(RespHeader respHeader);
    }

}

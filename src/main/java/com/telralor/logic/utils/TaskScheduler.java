/*
 * Runs a method, looked up by name on a target object, on a small shared background pool, then
 * hands the outcome to a listener on the main thread. A caller sets the target, method name,
 * arguments and listener (or uses Builder) and then calls execute(). execute() starts the static
 * pool if needed, runs invoke() on a pool thread, stores its return value in result and posts the
 * listener call to the main looper. invoke() searches the target's class and its superclasses for
 * a method with that name and argument count, preferring one whose parameter types accept the
 * arguments. Every instance shares the pool, and start() and shutdown() guard it with the class
 * lock.
 */
package com.telralor.logic.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 类描述：全局任务池。在后台线程上按方法名调用目标对象的方法（target.func(args)），
 * 方法的返回值经 getResult() 取得，并在主线程上交给 OnResultListener。
 * 方法不存在或抛出异常时，结果为 null，监听仍会被调用。
 */
public class TaskScheduler {

    /**
     * Used both as the log tag and as the name of every pool thread.
     */
    private static final String TAG = "TaskScheduler";

    private static LogUtils logUtil = LogUtils.getLog();

    /** 任务池线程数 */
    private static final int POOL_SIZE = 4;

    /**
     * Shared by all instances; null before the first start() and after shutdown(), and only read
     * or replaced while holding the TaskScheduler.class lock.
     */
    private static ExecutorService pool;

    private Object target;

    /**
     * Matched exactly against declared method names; overloads are told apart only by argument
     * count and types in invoke().
     */
    private String func;

    /**
     * A null array is treated as no arguments.
     */
    private Object[] args;

    private OnResultListener onResultListener;

    /**
     * Set on the pool thread before the listener is posted; stays null when the lookup or the call
     * fails, or when the method returns void.
     */
    private Object result;

    /**
     * 结果回调，在主线程上执行
     */
    public interface OnResultListener {
        /**
         * Receives the scheduler itself, so the result is read with getResult(); an exception
         * thrown here is caught and logged, not passed to the main looper.
         */
        void onResultCreated(TaskScheduler scheduler);
    }

    /**
     * 启动全局任务池；已启动时不做任何事
     */
    public static synchronized void start() {
        // A fresh pool is built when none exists or the current one no longer accepts tasks, so
        // calling start() twice keeps the same pool.
        if (pool == null || pool.isShutdown()) {
            pool = Executors.newFixedThreadPool(POOL_SIZE, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // 守护线程，不阻止进程退出
                    Thread thread = new Thread(r, TAG);
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        logUtil.d(TAG, "in start(), pool=" + pool);
    }

    /**
     * 停止全局任务池，正在执行的任务被中断
     */
    public static synchronized void shutdown() {
        logUtil.d(TAG, "in shutdown(), pool=" + pool);
        if (pool != null) {
            // shutdownNow() interrupts running tasks and drops queued ones; a dropped task never
            // runs, so its listener is never called.
            pool.shutdownNow();
            // Clearing the field makes the next start() or execute() build a new pool.
            pool = null;
        }
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public Object getResult() {
        return result;
    }

    /**
     * 提交任务；任务池未启动时先启动
     */
    public void execute() {
        ExecutorService executor;
        // The pool is read under the same lock that shutdown() takes, so the local copy is the
        // pool start() just ensured and is not null.
        synchronized (TaskScheduler.class) {
            start();
            executor = pool;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                result = invoke();
                // The listener is called on the main thread, whichever pool thread ran the method.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (onResultListener != null) {
                            try {
                                onResultListener.onResultCreated(TaskScheduler.this);
                            } catch (Exception e) {
                                logUtil.e(TAG, "in execute(), onResultCreated ERROR!!! func=" + func, e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 按名称和参数个数查找方法（含父类及非公开方法），参数类型相符者优先
     */
    private Object invoke() {
        // Lookup compares parameter counts against this array, so null args select methods with no
        // parameters.
        Object[] params = (args == null) ? new Object[0] : args;
        if (target == null || func == null) {
            logUtil.e(TAG, "in invoke(), target=" + target + ", func=" + func);
            return null;
        }
        Method found = null;
        // Walks from the runtime class up through its superclasses, using declared methods so
        // private and protected ones count; the walk stops at the first class where any method
        // matched both name and count.
        for (Class<?> clazz = target.getClass(); clazz != null && found == null; clazz = clazz.getSuperclass()) {
            for (Method m : clazz.getDeclaredMethods()) {
                // Within one class, a method whose parameter types accept the arguments wins at
                // once; otherwise the first name-and-count match is kept as a fallback, and if the
                // call then fails the result is null.
                if (m.getName().equals(func) && m.getParameterTypes().length == params.length) {
                    if (isAssignable(m.getParameterTypes(), params)) {
                        found = m;
                        break;
                    } else if (found == null) {
                        found = m;
                    }
                }
            }
        }
        if (found == null) {
            logUtil.e(TAG, "in invoke(), no method " + func + " with " + params.length + " args in " + target.getClass());
            return null;
        }
        try {
            // Needed to call private or otherwise inaccessible methods found by the walk.
            found.setAccessible(true);
            return found.invoke(target, params);
        } catch (InvocationTargetException e) {
            // The target method itself threw, so its cause is logged rather than the reflection
            // wrapper, and the result is null.
            logUtil.e(TAG, "in invoke(), " + func + " ERROR!!!", e.getCause());
        } catch (Exception e) {
            logUtil.e(TAG, "in invoke(), " + func + " ERROR!!!", e);
        }
        return null;
    }

    private static boolean isAssignable(Class<?>[] types, Object[] params) {
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            // A null argument fits any reference type but no primitive, since it cannot be
            // unboxed.
            if (params[i] == null) {
                if (type.isPrimitive()) {
                    return false;
                }
            } else if (!wrap(type).isInstance(params[i])) {
                // Primitive parameters are compared through their wrapper because arguments arrive
                // boxed: an Integer fits int, while a Long does not fit int.
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        // void cannot be a parameter type, so char is the only primitive left here.
        return Character.class;
    }

    /**
     * 一次设好目标、方法名、参数与监听的任务：new Builder(target, func, [args,] listener).execute()
     */
    public static class Builder extends TaskScheduler {

        /**
         * With this form args stays null, so only methods with no parameters match.
         */
        public Builder(Object target, String func, OnResultListener listener) {
            this(target, func, null, listener);
        }

        /**
         * Builder is itself the task, so execute() is called on the constructed object.
         */
        public Builder(Object target, String func, Object[] args, OnResultListener listener) {
            setTarget(target);
            setFunc(func);
            setArgs(args);
            setOnResultListener(listener);
        }
    }
}

/*
 * Application base on MultiDexApplication that adds nothing to onCreate.
 */
package com.telralor.base;

import android.support.multidex.MultiDexApplication;

public class BaseLibApplication extends MultiDexApplication{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Hands the application context to CacheUtils at startup, before any preference lookup.
 */
package com.brivinor.jieya;

import android.app.Application;

import com.brivinor.jieya.net.net.CacheUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CacheUtils.context = this;
    }
}

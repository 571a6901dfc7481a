/*
 * Keeps the running Application in a static field set in onCreate, with one PrefManager built from
 * it, so any code can reach the context and the settings.
 */
package com.ixsalin.iptv.android;

import android.app.Application;
import android.content.Context;

import com.ixsalin.iptv.android.models.RemoteConfigModel;
import com.ixsalin.iptv.android.utils.PrefManager;

/** The app: holds its settings and hands out its context. */
public class MyApplication extends Application {
    private static MyApplication instance;
    private PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefManager = new PrefManager(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static RemoteConfigModel getRemoteConfig() {
        // This works only after onCreate has run; before that, instance is null and this throws
        // NullPointerException.
        return instance.prefManager.getRemoteConfig();
    }

    public PrefManager getPrefManager() {
        return prefManager;
    }
}

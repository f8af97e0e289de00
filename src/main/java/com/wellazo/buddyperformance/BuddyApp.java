package com.wellazo.buddyperformance;

import android.content.Context;

import com.wellazo.buddyperformance.di.AppComponentImpl;

import com.blankj.utilcode.util.Utils;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application. It builds the dependency graph, which then injects the app itself and, through
 * it, every screen; the running instance is reachable statically for code without a context.
 */
public class BuddyApp extends DaggerApplication {

    private static BuddyApp instance;

    /**
     * Null until onCreate has run.
     */
    public static BuddyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before the graph is built, since its providers may ask for the context.
        instance = this;
        // The utilcode helpers (StringUtils.getString, ColorUtils...) read the app from here.
        Utils.init(this);
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this from super.onCreate, after instance and the utilcode setup
        // are in place.
        return AppComponentImpl.builder().application(this).build();
    }
}

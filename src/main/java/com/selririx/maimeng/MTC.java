/*
 * Application subclass that, when created, stores itself as a static context, opens the ObjectBox
 * store and builds the app component with ApiConfig.baseUrl, then injects itself. The static
 * getters return null until onCreate has run.
 */
package com.selririx.maimeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selririx.maimeng.dao.bean.ObjectBoxModel;
import com.selririx.maimeng.di.component.DaggerAppComponent;
import com.selririx.maimeng.mvp.config.ApiConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.objectbox.BoxStore;

public class MTC extends Application implements HasActivityInjector {

    /**
     * Static so any code can reach the application without a reference; it is assigned once, in
     * onCreate.
     */
    private static Context context;
    private static BoxStore boxStore;

    DispatchingAndroidInjector<Activity> activityInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // 数据库要在任何 Dao 创建之前建好
        boxStore = ObjectBoxModel.buildModel().build();
        DaggerAppComponent.builder()
                .setApplication(this)
                .setBaseUrl(ApiConfig.baseUrl)
                .build()
                .inject(this);
    }

    public static Context getContext() {
        return context;
    }

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Returns whatever was assigned to the field, for example by MtcInjector.inject; it stays
        // null until then.
        return activityInjector;
    }
}

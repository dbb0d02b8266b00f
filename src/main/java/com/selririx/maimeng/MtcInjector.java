/*
 * Assigns the given dispatcher to MTC's activityInjector field, which activityInjector() then
 * returns.
 */
package com.selririx.maimeng;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class MtcInjector {
    public static void inject(MTC instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}

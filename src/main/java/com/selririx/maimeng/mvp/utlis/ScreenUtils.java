/*
 * Screen helpers: setup makes the status bar translucent so the window draws beneath it, and
 * fitRootView marks a root view to fit system windows so the system pads it clear of the bar,
 * which is why the two are used as a pair. Width and height come from the display metrics of the
 * context returned by MTC.getContext() and are read afresh on each call.
 */
package com.selririx.maimeng.mvp.utlis;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.selririx.maimeng.MTC;

public class ScreenUtils {

    /**
     * 沉浸式状态栏，根布局再由 fitRootView 留出状态栏的高度
     */
    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void fitRootView(View rootView, Activity activity) {
        rootView.setFitsSystemWindows(true);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return MTC.getContext().getResources().getDisplayMetrics();
    }
}

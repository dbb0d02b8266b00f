package com.selririx.maimeng.mvp.utlis;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.selririx.maimeng.MTC;

public class ScreenUtils {

    /**
     * 界面内容不伸入状态栏
     */
    public static void setup(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void fitRootView(View rootView, Activity activity) {
        if (rootView != null) {
            rootView.setFitsSystemWindows(true);
        }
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

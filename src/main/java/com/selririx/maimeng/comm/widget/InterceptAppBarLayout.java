/*
 * AppBarLayout that can be told to swallow all touches: while intercept is true,
 * dispatchTouchEvent reports each event as handled without passing it on.
 */
package com.selririx.maimeng.comm.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 定制AppBarLayout 提供拦截事件的接口
 */
public class InterceptAppBarLayout extends AppBarLayout {

    private boolean intercept;

    public InterceptAppBarLayout(Context context) {
        super(context);
    }

    public InterceptAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置事件拦截器
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuiting skips super entirely, so neither the bar nor its children see the
        // event; false restores normal dispatch.
        return intercept || super.dispatchTouchEvent(ev);
    }

}

/*
 * CoordinatorLayout whose interception can be forced on with setInterceptBehavior, which takes
 * touch gestures away from its children.
 */
package com.selririx.maimeng.comm.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptCoordinatorLayout extends CoordinatorLayout {

    private boolean intercept;

    public void setInterceptBehavior(boolean intercept){
        this.intercept = intercept;
    }

    public InterceptCoordinatorLayout(Context context) {
        super(context);
    }

    public InterceptCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Super runs first so that behaviors still see each event even when intercept is true. A
        // true result then takes the gesture from the children, which receive a cancel.
        return super.onInterceptTouchEvent(ev) || intercept;
    }

}

/*
 * RecyclerView that reports a tap through TouchCallback when a touch lifts within the system touch
 * slop of where it went down, on both axes. Every event is still passed on to normal RecyclerView
 * handling.
 */
package com.selririx.maimeng.comm.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 增加对触摸事件判断的recyclerview
 */
public class TouchRecyclerView extends RecyclerView{

    /**
     * -1 marks a gesture that moved too far, and ACTION_DOWN overwrites both values with the new
     * touch point.
     */
    private float downX = -1;
    private float downY = -1;
    private int touchSlop;

    private TouchCallback touchCallback;

    public TouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public TouchRecyclerView(Context context) {
        this(context, null);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                float curX = e.getX();
                float curY = e.getY();
                // Movement beyond the slop on either axis clears downX, so one flag cancels the
                // tap. With a slop of 8, down at (100,200) and up at (105,203) is a tap, but up at
                // (100,215) is not.
                if (Math.abs(curX - downX) > touchSlop) {
                    downX = -1;
                }
                if (Math.abs(curY - downY) > touchSlop) {
                    downX = -1;
                }
                if (downX != -1) {
                    if (touchCallback != null) {
                        touchCallback.onTap();
                    }
                }
                break;
        }
        // Super is always called, so scrolling and flings work whether or not a tap fired.
        return super.onTouchEvent(e);
    }

    public interface TouchCallback {
        void onTap();
    }

}

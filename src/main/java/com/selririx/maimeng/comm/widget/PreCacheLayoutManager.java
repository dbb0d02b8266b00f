/*
 * Linear layout manager that asks RecyclerView to lay out extra space beyond the visible area,
 * sized in multiples of its own width or height.
 */
package com.selririx.maimeng.comm.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class PreCacheLayoutManager extends LinearLayoutManager {

    private int preCacheCount = 0;

    public PreCacheLayoutManager(Context context) {
        super(context);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // For example, a vertical list 1000 px high with preCacheCount 2 gets 2000 px extra; zero
        // or less gives none.
        if (preCacheCount > 0) {
            if (getOrientation() == HORIZONTAL) {
                return getWidth() * preCacheCount;
            } else {
                return getHeight() * preCacheCount;
            }
        }
        return 0;
    }

}

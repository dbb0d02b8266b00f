/*
 * Scroll listener that pauses Glide image requests for the given context while the list is dragged
 * or flinging, and resumes them once the list comes to rest. Images therefore load only after
 * scrolling stops.
 */
package com.selririx.maimeng.comm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.selririx.maimeng.mvp.utlis.glide.GlideHelper;

public class ScrollImageLoader extends RecyclerView.OnScrollListener {
    private Context mContext;

    public ScrollImageLoader(Context context) {
        this.mContext = context;
    }

    /**
     * Only delegates to the superclass; all the work happens on state changes.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requests paused in DRAGGING or SETTLING stay paused until IDLE is reported, so a list
        // that never settles keeps its images waiting.
        switch (newState) {
            //不滚动时
            case RecyclerView.SCROLL_STATE_IDLE:
                //恢复图片加载
                try {
                    // A null context skips the call. Any exception from Glide is printed and
                    // swallowed so that scrolling continues.
                    if (mContext != null) {
                        GlideHelper.getGlideApp(mContext).resumeRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            //正在拖拽时
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //暂停图片加载
                try {
                    if (mContext != null) {
                        GlideHelper.getGlideApp(mContext).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            //惯性滑动
            case RecyclerView.SCROLL_STATE_SETTLING:
                //暂停图片加载
                try {
                    if (mContext != null) {
                        GlideHelper.getGlideApp(mContext).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

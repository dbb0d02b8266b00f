/*
 * Wraps the RequestManager that Glide.with(context) returns, so requests made through it follow
 * that context's lifecycle. asBitmap turns the manager's bitmap builder into a chainable
 * GlideBitmapRequest, and pauseRequests and resumeRequests pass straight through to the manager.
 */
package com.selririx.maimeng.mvp.utlis.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 对 Glide 的 RequestManager 的封装
 */
public class GlideHelper {

    private final RequestManager requestManager;

    private GlideHelper(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    /**
     * Each call makes a new wrapper around the manager for the given context.
     */
    public static GlideHelper getGlideApp(Context context) {
        return new GlideHelper(Glide.with(context));
    }

    public GlideBitmapRequest<Bitmap> asBitmap() {
        return new GlideBitmapRequest<>(Bitmap.class, requestManager.asBitmap());
    }

    public void pauseRequests() {
        requestManager.pauseRequests();
    }

    public void resumeRequests() {
        requestManager.resumeRequests();
    }
}

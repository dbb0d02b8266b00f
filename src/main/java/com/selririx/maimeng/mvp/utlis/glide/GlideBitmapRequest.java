/*
 * A Glide RequestBuilder subtype whose size, placeholder and disk-cache setters each apply a
 * one-option RequestOptions to this builder and return this, so calls can be chained without
 * losing the subtype.
 */
package com.selririx.maimeng.mvp.utlis.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 可链式设置尺寸、占位图和缓存策略的 Glide 请求
 */
public class GlideBitmapRequest<T> extends RequestBuilder<T> {

    /**
     * Package-private: built from another builder, as GlideHelper.asBitmap does, taking over that
     * builder's state through the superclass constructor.
     */
    GlideBitmapRequest(Class<T> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideBitmapRequest<T> load(String url) {
        // Returns this typed as GlideBitmapRequest, so a chain can continue with override,
        // placeholder or diskCacheStrategy after load.
        super.load(url);
        return this;
    }

    public GlideBitmapRequest<T> override(int width, int height) {
        apply(new RequestOptions().override(width, height));
        return this;
    }

    public GlideBitmapRequest<T> placeholder(Drawable drawable) {
        apply(new RequestOptions().placeholder(drawable));
        return this;
    }

    public GlideBitmapRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        apply(new RequestOptions().diskCacheStrategy(strategy));
        return this;
    }
}

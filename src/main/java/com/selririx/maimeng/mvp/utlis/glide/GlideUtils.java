/*
 * Passes context, URL and view straight to GlideImageLoader.loadImage; the search grid loads its
 * covers through this method.
 */
package com.selririx.maimeng.mvp.utlis.glide;

import android.content.Context;
import android.widget.ImageView;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideImageLoader.loadImage(context, url, imageView);
    }
}

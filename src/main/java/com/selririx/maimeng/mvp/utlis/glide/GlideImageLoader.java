/*
 * Loads the image at url into imageView with Glide's default options, through a request manager
 * tied to the given context.
 */
package com.selririx.maimeng.mvp.utlis.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

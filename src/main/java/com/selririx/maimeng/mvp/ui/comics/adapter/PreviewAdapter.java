/*
 * Binds comic page images into a list through Glide and gives Glide's list preloader the page and
 * request for each position. The reading mode, read from the config preferences, sets the decode
 * height and whether a loaded image resizes its view to full screen width. Each preview passed to
 * setComicPreview is cached by its index so that getComicPreview can return earlier chapters. The
 * latest preview also supplies a chapter index to pages that have none. convertItem also hands its
 * ImageView to the size provider.
 */
package com.selririx.maimeng.mvp.ui.comics.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selririx.maimeng.MTC;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicPreView;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.mvp.utlis.DensityUtils;
import com.selririx.maimeng.mvp.utlis.ListUtils;
import com.selririx.maimeng.mvp.utlis.ScreenUtils;
import com.selririx.maimeng.mvp.utlis.SpHelper;
import com.selririx.maimeng.mvp.utlis.glide.GlideBitmapRequest;
import com.selririx.maimeng.mvp.utlis.glide.GlideHelper;

import java.util.Collections;
import java.util.List;

public class PreviewAdapter extends CommonAdapter<ComicPreView.PagesBean> implements ListPreloader.PreloadModelProvider<ComicPreView.PagesBean> {

    private ComicPreView comicPreview;
    private final SparseArray<ComicPreView> previewCache = new SparseArray<>();  //缓存预览数据
    /**
     * Reading mode from the config preferences, 0 when unset; only mode 0 gets the resizing
     * listener.
     */
    private int module;
    private int screenWidth;  //屏幕宽度
    private int imageWidth; //预加载图像宽度
    private int imageHeight;  //预加载图像高度
    private ViewPreloadSizeProvider<ComicPreView.PagesBean> sizeProvider;

    public PreviewAdapter(int layoutResId, List<ComicPreView.PagesBean> data, ViewPreloadSizeProvider<ComicPreView.PagesBean> sizeProvider) {
        super(layoutResId, data);
        module = SpHelper.getInstance("config").getInt("module", 0);
        this.sizeProvider = sizeProvider;
        // Mode 0 decodes at 500dp tall and other modes at half the screen height; the width is
        // half the screen width in both cases.
        imageHeight = (module == 0 ? DensityUtils.dp2px(MTC.getContext(), 500.0F): ScreenUtils.getScreenHeight()/2);
        screenWidth = ScreenUtils.getScreenWidth();
        imageWidth = screenWidth / 2;
    }

    public void setComicPreview(ComicPreView comicPreview) {
        this.comicPreview = comicPreview;
        if(comicPreview != null){
            // Pager size is taken from the page count at the moment the preview is set.
            this.comicPreview.setPagerSize(comicPreview.getPages().size());
            previewCache.put(comicPreview.getIndex(), comicPreview);
        }
    }

    public ComicPreView getComicPreview(int index) {
        return previewCache.get(index);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ComicPreView.PagesBean item, int position) {
        final ImageView imageView = holder.getView(R.id.iv_cover);
        // A page index of -1 means none was set, so the page takes the current preview's index.
        // setComicPreview must therefore have been called with a non-null preview first.
        if(item.getIndex() == -1)
            item.setIndex(comicPreview.getIndex());
        GlideBitmapRequest<Bitmap> request = GlideHelper.getGlideApp(mContext)
                .asBitmap()
                .override(imageWidth, imageHeight)
                .load(item.getTrack_url())
                .placeholder(new ColorDrawable(Color.BLACK))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (module == 0){
            request.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (imageView != null){
                            if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY)
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // The view keeps the bitmap's aspect ratio at full screen width: an
                            // 800x1200 bitmap on a 1080-pixel screen gives scale 1.5 and a height
                            // of 1620.
                            float scale = (float) height / (float) width;
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = screenWidth;
                            layoutParams.height = (int) (screenWidth * scale);
                            imageView.setLayoutParams(layoutParams);
                        }
                        // Returning false lets Glide still put the bitmap into the view.
                        return false;
                    }
                }).into(imageView);
        } else
            request.into(imageView);

        // Gives the preloader this view's size for its own requests.
        sizeProvider.setView(imageView);
    }

    @Override
    public List<ComicPreView.PagesBean> getPreloadItems(int position) {
        List<ComicPreView.PagesBean> list = Collections.emptyList();
        try {
            // Returns one page per position. A position past the end makes subList throw, which is
            // caught so an empty list is returned; position 10 in a 10-page list is one example.
            if (!ListUtils.isEmpty(getData()))
                list = getData().subList(position, position+1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(ComicPreView.PagesBean page) {
        Log.w("11111", "预加载："+page.getTrack_url());
        // Uses the same size, placeholder and disk cache strategy as convertItem, so preloaded
        // bitmaps match the displayed request.
        return GlideHelper.getGlideApp(mContext)
                .asBitmap()
                .load(page.getTrack_url())
                .override(imageWidth, imageHeight)
                .placeholder(new ColorDrawable(Color.BLACK))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}

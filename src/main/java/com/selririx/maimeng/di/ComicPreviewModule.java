/*
 * Declares the injector type for ComicPreviewActivity, with a nested Builder that produces it
 * through AndroidInjector.Builder.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.mvp.ui.comics.activity.ComicPreviewActivity;

import dagger.android.AndroidInjector;

public abstract class ComicPreviewModule {
    public interface ComicPreviewSubcomponent extends AndroidInjector<ComicPreviewActivity>{

        // 子组件的构建器
        abstract class Builder extends AndroidInjector.Builder<ComicPreviewActivity> {}
    }
}

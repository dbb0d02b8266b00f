/*
 * Declares the injector type for ComicListDetailActivity, with a nested Builder that produces it
 * through AndroidInjector.Builder.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.mvp.ui.comics.activity.ComicListDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ComicListDetailModule {
    public interface ComicListDetailSubcomponent extends AndroidInjector<ComicListDetailActivity>{

        // 子组件的构建器
        abstract class Builder extends AndroidInjector.Builder<ComicListDetailActivity> {}
    }
}

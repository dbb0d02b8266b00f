/*
 * Declares the injector type for ComicSearchActivity, with a nested Builder that produces it
 * through AndroidInjector.Builder.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.mvp.ui.comics.activity.ComicSearchActivity;

import dagger.android.AndroidInjector;

public abstract class ComicSearchModule {
    public interface ComicSearchSubcomponent extends AndroidInjector<ComicSearchActivity>{

        // 子组件的构建器
        abstract class Builder extends AndroidInjector.Builder<ComicSearchActivity> {}
    }
}

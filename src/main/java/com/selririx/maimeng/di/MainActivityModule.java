/*
 * Declares the injector type for MainActivity and the nested Builder that creates it via
 * AndroidInjector.Builder.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>{

        // 子组件的构建器
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}

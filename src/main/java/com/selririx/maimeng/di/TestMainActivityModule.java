/*
 * Declares the injector type for TestMainActivity, together with the nested Builder that creates
 * it through AndroidInjector.Builder.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.TestMainActivity;

import dagger.android.AndroidInjector;

public abstract class TestMainActivityModule {
    public interface TestMainActivitySubcomponent extends AndroidInjector<TestMainActivity>{

        // 子组件的构建器
        abstract class Builder extends AndroidInjector.Builder<TestMainActivity> {}
    }
}

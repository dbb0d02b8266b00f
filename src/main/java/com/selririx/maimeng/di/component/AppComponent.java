/*
 * Declares the root injector for the MTC application and a builder that takes the application and
 * the base URL before building it.
 */
package com.selririx.maimeng.di.component;

import com.selririx.maimeng.MTC;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<MTC> {

    void inject(MTC application);

    interface Builder {

        Builder setApplication(MTC application);

        Builder setBaseUrl(String baseUrl);

        AppComponent build();
    }
}

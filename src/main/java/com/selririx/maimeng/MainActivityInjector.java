/*
 * Static setters that fill MainActivity's package-private fields mainFragment, collectionDao and
 * fragmentInjector, one field each and nothing more. They need to run before initView adds
 * mainFragment.
 */
package com.selririx.maimeng;

import android.support.v4.app.Fragment;

import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment;

import dagger.android.AndroidInjector;

public final class MainActivityInjector {
    public static void injectMainFragment(MainActivity instance, ComicsMainFragment mainFragment) {
        instance.mainFragment = mainFragment;
    }

    public static void injectCollectionDao(MainActivity instance, CollectionDao collectionDao) {
        instance.collectionDao = collectionDao;
    }

    public static void injectFragmentInjector(MainActivity instance, AndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}

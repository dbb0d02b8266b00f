package com.selririx.maimeng;

import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.mvp.ui.comics.fragment.ComicsMainFragment;

public final class MainActivityInjector {
    public static void injectMainFragment(MainActivity instance, ComicsMainFragment mainFragment) {
        instance.mainFragment = mainFragment;
    }

    public static void injectCollectionDao(MainActivity instance, CollectionDao collectionDao) {
        instance.collectionDao = collectionDao;
    }
}

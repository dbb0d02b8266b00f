/*
 * Sets a fragment's presenter field directly, so initView finds it and attaches the fragment.
 */
package com.selririx.maimeng.mvp.base.impl;

import com.selririx.maimeng.mvp.base.MvpPresenter;

public final class FragmentPresenterBinder<P extends MvpPresenter> {
    public static <P extends MvpPresenter> void bind(BaseMvpFragment<P> baseMvpFragment,P presenter){
        baseMvpFragment.presenter=presenter;
    }
}

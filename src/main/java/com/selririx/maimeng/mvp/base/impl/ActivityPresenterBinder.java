/*
 * Sets an activity's protected presenter field from the same package, so initView finds it and
 * attaches the activity as its view.
 */
package com.selririx.maimeng.mvp.base.impl;

import com.selririx.maimeng.mvp.base.MvpPresenter;

public final class ActivityPresenterBinder<P extends MvpPresenter> {

    public static <P extends MvpPresenter> void bind(BaseMvpActivity<P> baseMvpActivity,P presenter){
        baseMvpActivity.presenter=presenter;

    }
}

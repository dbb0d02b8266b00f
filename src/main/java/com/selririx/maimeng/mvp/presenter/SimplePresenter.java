/*
 * Presenter with no behavior beyond BasePresenter's attach and release, built through a
 * package-private injectable constructor.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.mvp.base.MvpView;
import com.selririx.maimeng.mvp.base.impl.BasePresenter;

import javax.inject.Inject;

public class SimplePresenter extends BasePresenter<MvpView>{

    @Inject
    SimplePresenter(){}

}

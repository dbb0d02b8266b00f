/*
 * Fragment version of BaseMvpActivity: when onActivityCreated calls initView, the presenter gets
 * this fragment as its view before initData and afterInit run.
 */
package com.selririx.maimeng.mvp.base.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selririx.maimeng.mvp.base.MvpPresenter;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends BaseFragment {

    protected P presenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData(savedInstanceState);
        afterInit();
    }

    @Override
    public void onDestroy() {
        // super releases the view bindings before the presenter is destroyed and the reference is
        // cleared.
        super.onDestroy();
        if(presenter != null){
            presenter.onDestroy();
        }
        presenter = null;
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void afterInit(){

    }
}

/*
 * Adds a presenter to BaseActivity: initView, which onCreate runs after layout binding, attaches
 * the presenter, then calls initData and then the afterInit hook.
 */
package com.selririx.maimeng.mvp.base.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selririx.maimeng.mvp.base.MvpPresenter;
import com.selririx.maimeng.mvp.base.MvpView;

public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseActivity
        implements MvpView{

    @Override
    public void initView(@Nullable Bundle bundle) {

        // The presenter is optional; without one, initData and afterInit still run.
        if (presenter != null)
            presenter.attachView(this);

        initData(bundle);
        afterInit();

    }

    protected P presenter;

    public abstract void initData(@Nullable Bundle bundle);

    protected void afterInit() {
    }

    @Override
    protected void onDestroy() {
        // super runs first, so view bindings and the dialog are released before the presenter
        // drops its view.
        super.onDestroy();

        if(presenter != null)
            presenter.onDestroy();
        presenter = null;
    }
}

/*
 * Callbacks each screen offers its presenter: show and hide a loading indicator, show an error,
 * and bind Rx streams to the screen's lifecycle.
 */
package com.selririx.maimeng.mvp.base;

import com.selririx.maimeng.comm.ApiException;
import com.trello.rxlifecycle2.LifecycleTransformer;

public interface MvpView {

    void showLoading();

    void hideLoading();

    void showError(ApiException e);

    <T> LifecycleTransformer<T> bindLifecycle();

}

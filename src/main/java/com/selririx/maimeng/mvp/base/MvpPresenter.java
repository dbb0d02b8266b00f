/*
 * Contract for a presenter: it is given its view, then told to release it.
 */
package com.selririx.maimeng.mvp.base;

public interface MvpPresenter<T extends MvpView> {


    void attachView(T view);

    void onDestroy();

}

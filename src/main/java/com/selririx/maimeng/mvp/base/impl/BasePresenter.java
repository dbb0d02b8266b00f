/*
 * Base presenter that holds the attached view and supplies an error mapper for Rx chains.
 * attachView sets view and the MvpPresenter onDestroy clears it, so calls on view are valid only
 * between the two. The onDestroy annotated for the lifecycle only unregisters this observer from
 * its owner.
 */
package com.selririx.maimeng.mvp.base.impl;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.selririx.maimeng.comm.ApiErrorConverter;
import com.selririx.maimeng.mvp.base.MvpPresenter;
import com.selririx.maimeng.mvp.base.MvpView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BasePresenter<V extends MvpView> implements LifecycleObserver,MvpPresenter<V>{


    protected V view;

    public BasePresenter() {
        onStart();
    }

    public void onStart() {
        // Registers only when the current view is a LifecycleOwner; otherwise nothing is observed.
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner)view).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 处理错误的发射器
     */
    public class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {
        /**
         * As an inner class, it is created inside a presenter, as in new ErrorResumeFunction<T>()
         * in a subclass chain.
         */
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            // The failure is replaced by an error stream built from
            // ApiErrorConverter.toApiException, so downstream callbacks get the converted error,
            // not the raw throwable.
            return Observable.error(ApiErrorConverter.toApiException(throwable));
        }
    }

}

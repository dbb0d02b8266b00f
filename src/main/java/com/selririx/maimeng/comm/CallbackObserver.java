package com.selririx.maimeng.comm;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 封装相应回调的结果
 */

public class CallbackObserver<T> implements Observer<T> {
    /**
     * Only values and errors reach the callback; subscription and completion are ignored.
     */
    Callback<T> callback;

    public CallbackObserver(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        callback.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        //转换成自定义异常
        if (e instanceof ApiException) {
            // Errors that are not already ApiException are wrapped with the generic code 1000, so
            // the callback's onError always receives an ApiException.
            callback.onError((ApiException) e);
        } else {
            callback.onError(new ApiException(e, 1000));
        }
    }

    @Override
    public void onComplete() {

    }

    public interface Callback<T> {
        void onError(ApiException ex);
        void onSuccess(T t);
    }
}

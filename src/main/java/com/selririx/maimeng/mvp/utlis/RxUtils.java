/*
 * Supplies a transformer for Observable.compose that subscribes upstream on RxJava's io scheduler
 * and delivers every emission, error and completion on the Android main thread, so a background
 * request can update views directly.
 */
package com.selririx.maimeng.mvp.utlis;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 在 io 线程请求，在主线程接收
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

/*
 * Loads one comic's detail for a ComicDetailView. It shows loading, requests the detail from
 * ComicService, and passes the result or the error back to the view on the main thread. loadDetail
 * needs an attached view and works only before onDestroy, because onDestroy nulls both view and
 * api.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.CallbackObserver;
import com.selririx.maimeng.mvp.base.impl.BasePresenter;
import com.selririx.maimeng.mvp.contract.ComicDetailContract.ComicDetailView;
import com.selririx.maimeng.mvp.utlis.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ComicsListDetailPresenter extends BasePresenter<ComicDetailView>{

    private ComicService api;
    
    @Inject
    ComicsListDetailPresenter( ComicService comicService){
        this.api=comicService;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        api=null;
    }

    public void loadDetail(int comicId){
        view.showLoading();

        // bindLifecycle ties the request to the view's lifecycle, onErrorResumeNext then converts
        // failures for the callback, and observeOn delivers both outcomes on the main thread.
        api.getComicDetail(comicId)
                .compose(RxUtils.<ComicListDetail>ioToMainTransformer())
                .compose(view.<ComicListDetail>bindLifecycle())
                .onErrorResumeNext(new ErrorResumeFunction<ComicListDetail>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<ComicListDetail>(
                        new CallbackObserver.Callback<ComicListDetail>() {
                            @Override
                            public void onSuccess(ComicListDetail data) {
                                // Loading is hidden here only for success; on failure, showError
                                // hides it.
                                view.showDetail(data);
                                view.hideLoading();
                            }

                            @Override
                            public void onError(ApiException e) {
                                view.showError(e);
                            }
                        }
                ));

    }
}

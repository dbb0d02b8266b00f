/*
 * Runs paged comic searches for a ComicSearchView and hands each response back as one
 * ComicListInfo. A refresh restarts at page 1 and shows the loading dialog, while a plain call
 * fetches the given page without a dialog. The view must be attached before search is called.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.CallbackObserver;
import com.selririx.maimeng.mvp.base.impl.BasePresenter;
import com.selririx.maimeng.mvp.contract.ComicSearchContract.ComicSearchView;
import com.selririx.maimeng.mvp.utlis.RxUtils;

import javax.inject.Inject;

public class ComicsSearchPresenter extends BasePresenter<ComicSearchView>{

    private ComicService api;

    @Inject
    ComicsSearchPresenter(ComicService comicService){
        this.api=comicService;
    }

    /**
     * refresh is final because the anonymous callback below reads it.
     */
    public void search(String condition,int page,final boolean refresh){

        // Refresh overrides the page: search("a", 5, true) requests page 1 and shows a dialog,
        // while search("a", 5, false) requests page 5 and shows none.
        if(refresh){
            page=1;
            view.showLoading();
        }

        // Errors reach onError as an ApiException; showError hides loading whether or not this
        // was a refresh.
        api.searchComics(condition,page)
                .compose(view.<ComicListInfo>bindLifecycle())
                .compose(RxUtils.<ComicListInfo>ioToMainTransformer())
                .onErrorResumeNext(new ErrorResumeFunction<ComicListInfo>())
                .subscribe(new CallbackObserver<ComicListInfo>(
                        new CallbackObserver.Callback<ComicListInfo>() {
                            @Override
                            public void onSuccess(ComicListInfo data) {
                                // Only a refresh opened the dialog, so only a refresh closes it
                                // here.
                                if(refresh){
                                    view.hideLoading();
                                }

                                view.showSearchResult(data);
                            }

                            @Override
                            public void onError(ApiException e) {
                                view.showError(e);
                            }
                        }
                ));

    }
}

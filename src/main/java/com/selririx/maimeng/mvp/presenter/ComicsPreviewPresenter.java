/*
 * Fetches one chapter's page images for a preview view. It shows loading, calls the API off the
 * main thread, ties the request to the view's lifecycle and maps failures to ApiException. On
 * success it hides loading and passes the pages to the view.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;
import com.selririx.maimeng.bean.ComicPreView;
import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.CallbackObserver;
import com.selririx.maimeng.mvp.base.impl.BasePresenter;
import com.selririx.maimeng.mvp.contract.ComicPreviewContract.ComicPreviewView;
import com.selririx.maimeng.mvp.utlis.RxUtils;

import javax.inject.Inject;

public class ComicsPreviewPresenter extends BasePresenter<ComicPreviewView> {

    private ComicService api;

    @Inject
    ComicsPreviewPresenter(ComicService comicService) {
        this.api = comicService;
    }

    /**
     * 取一个章节的图片；isOneComic 为 false 时表示接在已显示的章节之后
     */
    public void loadPreview(int comicId, int index, final boolean isOneComic) {
        view.showLoading();
        api.getComicPreview(comicId, index)
                .compose(RxUtils.<ComicPreView>ioToMainTransformer())
                .compose(view.<ComicPreView>bindLifecycle())
                .onErrorResumeNext(new ErrorResumeFunction<ComicPreView>())
                .subscribe(new CallbackObserver<ComicPreView>(
                        new CallbackObserver.Callback<ComicPreView>() {
                            @Override
                            public void onSuccess(ComicPreView data) {
                                view.hideLoading();
                                // isOneComic is not used here; it is only carried through to the
                                // view, which decides whether to replace the list or append to it.
                                view.showPreview(data, isOneComic);
                            }

                            @Override
                            public void onError(ApiException e) {
                                view.showError(e);
                            }
                        }));
    }
}

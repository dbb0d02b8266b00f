/*
 * Loads the home screen's sections and single-section refreshes for a list view. loadComicList
 * fetches one page, collects each distinct tag found in its entries in first-seen order, requests
 * page 1 of each tag one after another and delivers all sections at once. loadMoreEntries requests
 * one further page of a tag and has the view replace one section. Both paths unwrap responses
 * through BodyFunction, run I/O off the main thread, bind to the view's lifecycle and route errors
 * through ErrorResumeFunction to an ApiException callback.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.CallbackObserver;
import com.selririx.maimeng.mvp.base.impl.BasePresenter;
import com.selririx.maimeng.mvp.contract.ComicListContract.ComicListView;
import com.selririx.maimeng.mvp.utlis.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ComicsPresenter extends BasePresenter<ComicListView> {

    private ComicService api;

    @Inject
    ComicsPresenter(ComicService comicService) {
        this.api = comicService;
    }

    /**
     * 取一页漫画，按其中出现的标签各建一个分区，每个分区是该标签的第一页
     */
    public void loadComicList(int page) {
        // The loading state is hidden only on success; the error path calls showError alone.
        view.showLoading();
        api.getComicList(page)
                .map(new BodyFunction())
                .flatMap(new Function<ComicListInfo, ObservableSource<ComicListInfo.TagsBean>>() {
                    @Override
                    public ObservableSource<ComicListInfo.TagsBean> apply(ComicListInfo info) {
                        // A LinkedHashMap keyed by tag id removes duplicates but keeps first-seen
                        // order. For example, entries tagged [2,5] and [5,7] give sections 2, 5,
                        // 7; a repeated id replaces the value but keeps its place.
                        Map<Integer, ComicListInfo.TagsBean> tags = new LinkedHashMap<>();
                        for (ComicListInfo.EntriesBean entry : info.getEntries()) {
                            for (ComicListInfo.TagsBean tag : entry.getTags()) {
                                tags.put(tag.getId(), tag);
                            }
                        }
                        return Observable.fromIterable(new ArrayList<>(tags.values()));
                    }
                })
                .concatMap(new Function<ComicListInfo.TagsBean, ObservableSource<ComicListInfo>>() {
                    @Override
                    public ObservableSource<ComicListInfo> apply(ComicListInfo.TagsBean tag) {
                        // concatMap subscribes to one tag's request at a time, so sections stay in
                        // tag order; one failed request fails the whole list.
                        return section(tag.getId(), 1, tag.getName());
                    }
                })
                .toList()
                .toObservable()
                .compose(RxUtils.<List<ComicListInfo>>ioToMainTransformer())
                .compose(view.<List<ComicListInfo>>bindLifecycle())
                .onErrorResumeNext(new ErrorResumeFunction<List<ComicListInfo>>())
                .subscribe(new CallbackObserver<List<ComicListInfo>>(
                        new CallbackObserver.Callback<List<ComicListInfo>>() {
                            @Override
                            public void onSuccess(List<ComicListInfo> data) {
                                view.hideLoading();
                                // The view gets a single list of every section, and nothing is
                                // shown until every tag request has finished.
                                view.showComicList(data);
                            }

                            @Override
                            public void onError(ApiException e) {
                                view.showError(e);
                            }
                        }));
    }

    /**
     * 换一批：取分区标签的下一页，替换 position 处的分区
     */
    public void loadMoreEntries(int page, int nextPage, final int position, int id, String title) {
        // Requests nextPage of the tag. The result keeps the id and title so they can be sent
        // again later, and position tells the view which section to replace.
        section(id, nextPage, title)
                .compose(RxUtils.<ComicListInfo>ioToMainTransformer())
                .compose(view.<ComicListInfo>bindLifecycle())
                .onErrorResumeNext(new ErrorResumeFunction<ComicListInfo>())
                .subscribe(new CallbackObserver<ComicListInfo>(
                        new CallbackObserver.Callback<ComicListInfo>() {
                            @Override
                            public void onSuccess(ComicListInfo data) {
                                view.showComicItem(data, position);
                            }

                            @Override
                            public void onError(ApiException e) {
                                view.showError(e);
                            }
                        }));
    }

    /**
     * Fetches one page of a tag by id and name, then labels the result with that id and title,
     * overwriting what the response carried.
     */
    private Observable<ComicListInfo> section(final int id, int page, final String title) {
        return api.getComicsByTagAndName(id, page, title)
                .map(new BodyFunction())
                .map(new Function<ComicListInfo, ComicListInfo>() {
                    @Override
                    public ComicListInfo apply(ComicListInfo info) {
                        info.setId(id);
                        info.setTitle(title);
                        return info;
                    }
                });
    }

    /**
     * 不成功的响应转为 HttpException
     */
    private static class BodyFunction implements Function<Response<ComicListInfo>, ComicListInfo> {
        @Override
        public ComicListInfo apply(Response<ComicListInfo> response) {
            // A non-2xx response becomes an HttpException so it takes the error path; a successful
            // body is returned as it is.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        }
    }
}

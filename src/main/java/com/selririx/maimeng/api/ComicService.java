/*
 * Declares the comic backend's HTTP endpoints for Retrofit; each call returns an RxJava Observable
 * that runs the request when subscribed.
 */
package com.selririx.maimeng.api;

import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.bean.ComicPreView;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ComicService {

    /**
     * The two list calls wrap the body in Response, so callers can read the HTTP status and
     * headers; the other calls emit only the parsed body.
     */
    @GET("/comics")
    Observable<Response<ComicListInfo>> getComicList(@Query("page") int page);

    @GET("/comics")
    Observable<Response<ComicListInfo>> getComicsByTagAndName(@Query("q[tags_id_eq]") int tag_id, @Query("page") int page, @Query("name") String name);

    @GET("/comics/{id}/{index}")
    Observable<ComicPreView> getComicPreview(@Path("id") int id, @Path("index") int index);

    @GET("/comics")
    Observable<ComicListInfo> searchComics(@Query("q[name_cont]") String name, @Query("page") int page);

    @GET("/comics/{id}")
    Observable<ComicListDetail> getComicDetail(@Path("id") int id);


}

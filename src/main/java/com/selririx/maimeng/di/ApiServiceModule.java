/*
 * Turns a Retrofit instance into a ComicService generated by Retrofit.create; the method is
 * package-private, so only code in this package, such as ApiServiceFactory, can reach it.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.api.ComicService;

import retrofit2.Retrofit;

/**
 * 用于管理ComicService相关实例
 */
public class ApiServiceModule {
    ComicService createService(Retrofit retrofit) {
        //依赖Retrofit
        return retrofit.create(ComicService.class);
    }
}

/*
 * Builds the networking chain: a Gson, a logging interceptor set to ClientConfig's level, a 10 MiB
 * HTTP cache under cacheDir/http, an OkHttpClient with these and 15-second connect and read
 * timeouts, and a Retrofit using that client with Gson conversion and RxJava 2 call adapters. Each
 * provide method takes its inputs as parameters, so the caller builds the config, interceptor and
 * cache factory before the client, and the client before Retrofit.
 */
package com.selririx.maimeng.di;

import com.google.gson.Gson;
import com.selririx.maimeng.MTC;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络相关实例：Gson、OkHttpClient 和 Retrofit
 */
public class NetworkModule {

    /**
     * 请求超时时间和日志级别
     */
    public static class ClientConfig {
        final int timeoutSeconds = 15;
        final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BASIC;
    }

    /**
     * 在应用的缓存目录下建立 http 缓存
     */
    public static class CacheFactory {
        private final File dir;

        CacheFactory(File dir) {
            this.dir = dir;
        }

        Cache create() {
            // 10 * 1024 * 1024 = 10485760 bytes as the cache's size limit.
            return new Cache(dir, 10 * 1024 * 1024);
        }
    }

    Gson provideGson() {
        return new Gson();
    }

    ClientConfig provideClientConfig() {
        return new ClientConfig();
    }

    HttpLoggingInterceptor provideLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    CacheFactory provideCacheFactory(MTC mtc) {
        return new CacheFactory(new File(mtc.getCacheDir(), "http"));
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, ClientConfig config, CacheFactory cacheFactory) {
        // Sets the level on the passed interceptor itself rather than on a copy.
        loggingInterceptor.setLevel(config.logLevel);
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(config.timeoutSeconds, TimeUnit.SECONDS)
                .cache(cacheFactory.create())
                .build();
    }

    Retrofit provideRetrofit(Gson gson, OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

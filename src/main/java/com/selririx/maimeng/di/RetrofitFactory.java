/*
 * Assembles Retrofit from a Gson, an OkHttpClient and a base-URL string, each fetched from its
 * provider on every get() and passed to NetworkModule.provideRetrofit. ApiServiceFactory takes a
 * Retrofit through its own provider to build a ComicService. A null Retrofit from the module
 * raises a NullPointerException.
 */
package com.selririx.maimeng.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The base URL is a plain String binding, so it comes from whatever String provider is passed
   * in, not from NetworkModule here.
   */
  private final Provider<String> baseUrlProvider;

  public RetrofitFactory(
      NetworkModule networkModule,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.networkModule = networkModule;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The arguments are resolved in order: Gson first, then the OkHttpClient (which runs that
    // client's own provider chain), then the base URL.
    return Preconditions.checkNotNull(
        networkModule.provideRetrofit(
            gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule networkModule,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new RetrofitFactory(
        networkModule, gsonProvider, okHttpClientProvider, baseUrlProvider);
  }
}

/*
 * Builds the OkHttpClient by pulling a logging interceptor, a client config and a cache factory
 * from their providers and passing them to NetworkModule.provideOkHttpClient. Nothing is cached
 * here, so every get() resolves all three providers again and asks the module for a new client. A
 * null client from the module raises a NullPointerException with the message below.
 */
package com.selririx.maimeng.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<NetworkModule.ClientConfig> clientConfigProvider;

  private final Provider<NetworkModule.CacheFactory> cacheFactoryProvider;

  public OkHttpClientFactory(
      NetworkModule networkModule,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<NetworkModule.ClientConfig> clientConfigProvider,
      Provider<NetworkModule.CacheFactory> cacheFactoryProvider) {
    this.networkModule = networkModule;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the interceptor provider is called first,
    // then the config, then the cache factory. A provider that throws stops the build before the
    // module is reached.
    return Preconditions.checkNotNull(
        networkModule.provideOkHttpClient(
                loggingInterceptorProvider.get(),
                clientConfigProvider.get(),
                cacheFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule networkModule,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<NetworkModule.ClientConfig> clientConfigProvider,
      Provider<NetworkModule.CacheFactory> cacheFactoryProvider) {
    return new OkHttpClientFactory(
        networkModule,
        loggingInterceptorProvider,
        clientConfigProvider,
        cacheFactoryProvider);
  }
}

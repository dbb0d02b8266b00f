/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor; it is one of
 * the three inputs OkHttpClientFactory resolves before building the client. The factory stores
 * only the module, so each get() goes back to it, and a null result throws a NullPointerException.
 */
package com.selririx.maimeng.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule networkModule;

  public LoggingInterceptorFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        networkModule.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkModule networkModule) {
    return new LoggingInterceptorFactory(networkModule);
  }
}

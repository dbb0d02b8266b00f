/*
 * Supplies a ComicService by taking a Retrofit from its provider and passing it to
 * ApiServiceModule.createService. A null result is rejected with a NullPointerException carrying
 * the message below.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.api.ComicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ComicService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComicService get() {
    // The Retrofit provider is asked again on every get(), and this factory keeps no ComicService,
    // so each call goes back to the module for a new service object.
    return Preconditions.checkNotNull(
        module.createService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ComicService> create(
      ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}

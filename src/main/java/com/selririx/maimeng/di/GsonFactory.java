/*
 * Supplies Gson by delegating to NetworkModule.provideGson on each get(). Gson is one of the
 * inputs RetrofitFactory pulls through its providers, and a null result throws a
 * NullPointerException.
 */
package com.selririx.maimeng.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule networkModule;

  public GsonFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        networkModule.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(NetworkModule networkModule) {
    return new GsonFactory(networkModule);
  }
}

/*
 * Provider for NetworkModule.CacheFactory. get asks the MTC provider for the application on every
 * call and passes it to provideCacheFactory, so each call yields a new CacheFactory over the
 * "http" folder in the cache directory.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.MTC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactoryFactory implements Factory<NetworkModule.CacheFactory> {
  private final NetworkModule networkModule;

  private final Provider<MTC> mtcProvider;

  public CacheFactoryFactory(NetworkModule networkModule, Provider<MTC> mtcProvider) {
    this.networkModule = networkModule;
    this.mtcProvider = mtcProvider;
  }

  @Override
  public NetworkModule.CacheFactory get() {
    // Passes the MTC instance from its provider to provideCacheFactory on each call; it yields
    // NetworkModule.CacheFactory, and null throws NullPointerException.
    return Preconditions.checkNotNull(
        networkModule.provideCacheFactory(mtcProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the same two arguments.
   */
  public static Factory<NetworkModule.CacheFactory> create(
      NetworkModule networkModule, Provider<MTC> mtcProvider) {
    return new CacheFactoryFactory(networkModule, mtcProvider);
  }
}

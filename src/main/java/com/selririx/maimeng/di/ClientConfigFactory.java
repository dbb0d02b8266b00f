/*
 * Supplies NetworkModule.ClientConfig by calling NetworkModule.provideClientConfig on each get().
 * It keeps no instance itself, and a null return throws a NullPointerException.
 */
package com.selririx.maimeng.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientConfigFactory implements Factory<NetworkModule.ClientConfig> {
  private final NetworkModule networkModule;

  public ClientConfigFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public NetworkModule.ClientConfig get() {
    return Preconditions.checkNotNull(
        networkModule.provideClientConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, equivalent to calling the constructor with the same module.
   */
  public static Factory<NetworkModule.ClientConfig> create(NetworkModule networkModule) {
    return new ClientConfigFactory(networkModule);
  }
}

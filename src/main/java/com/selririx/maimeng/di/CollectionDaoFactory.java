/*
 * Supplies a CollectionDao from DaoModule.createCollectionDao, which constructs a new object per
 * call, so two get() calls give two distinct DAOs. A null result is rejected with a
 * NullPointerException.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.dao.CollectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionDaoFactory implements Factory<CollectionDao> {
  private final DaoModule daoModule;

  public CollectionDaoFactory(DaoModule daoModule) {
    this.daoModule = daoModule;
  }

  @Override
  public CollectionDao get() {
    return Preconditions.checkNotNull(
        daoModule.createCollectionDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectionDao> create(DaoModule daoModule) {
    return new CollectionDaoFactory(daoModule);
  }
}

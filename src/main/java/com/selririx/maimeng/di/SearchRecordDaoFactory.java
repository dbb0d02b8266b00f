/*
 * Supplies a SearchRecordDao from DaoModule.createSearchRecordDao, which constructs a new object
 * on each call, so every get() returns a different instance. A null return raises a
 * NullPointerException.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.dao.SearchRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRecordDaoFactory implements Factory<SearchRecordDao> {
  private final DaoModule daoModule;

  public SearchRecordDaoFactory(DaoModule daoModule) {
    this.daoModule = daoModule;
  }

  @Override
  public SearchRecordDao get() {
    return Preconditions.checkNotNull(
        daoModule.createSearchRecordDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchRecordDao> create(DaoModule daoModule) {
    return new SearchRecordDaoFactory(daoModule);
  }
}

/*
 * Supplies a RecordDao from DaoModule.createRecordDao, which returns a new object on each call, so
 * every get() yields a distinct DAO. A null result raises a NullPointerException.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.dao.RecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordDaoFactory implements Factory<RecordDao> {
  private final DaoModule daoModule;

  public RecordDaoFactory(DaoModule daoModule) {
    this.daoModule = daoModule;
  }

  @Override
  public RecordDao get() {
    return Preconditions.checkNotNull(
        daoModule.createRecordDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordDao> create(DaoModule daoModule) {
    return new RecordDaoFactory(daoModule);
  }
}

/*
 * Sets the two DAO fields on a ComicListDetailActivity, one static method per field; each call
 * overwrites that field on the instance passed in.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;

public final class ComicListDetailInjector {
  public static void injectCollectionDao(ComicListDetailActivity instance, CollectionDao collectionDao) {
    instance.collectionDao = collectionDao;
  }

  public static void injectRecordDao(ComicListDetailActivity instance, RecordDao recordDao) {
    instance.recordDao = recordDao;
  }
}

package com.selririx.maimeng.mvp.ui.comics.activity;

import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;

/**
 * Writes the collection and record DAOs straight into a ComicListDetailActivity's fields.
 */
public final class ComicListDetailInjector {
  public static void injectComicDao(ComicListDetailActivity instance, CollectionDao comicDao) {
    instance.comicDao = comicDao;
  }

  public static void injectChapterDao(ComicListDetailActivity instance, RecordDao chapterDao) {
    instance.chapterDao = chapterDao;
  }
}

package com.selririx.maimeng.mvp.ui.comics.activity;

import com.selririx.maimeng.dao.RecordDao;

public final class ComicPreviewInjector {
  /**
   * Stores the RecordDao in the preview activity's chapterDao field.
   */
  public static void injectChapterDao(ComicPreviewActivity instance, RecordDao chapterDao) {
    instance.chapterDao = chapterDao;
  }
}

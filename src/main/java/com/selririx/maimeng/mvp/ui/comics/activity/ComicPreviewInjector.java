package com.selririx.maimeng.mvp.ui.comics.activity;

import com.selririx.maimeng.dao.RecordDao;

public final class ComicPreviewInjector {
  /**
   * Stores the RecordDao in the preview activity's recordDao field.
   */
  public static void injectRecordDao(ComicPreviewActivity instance, RecordDao recordDao) {
    instance.recordDao = recordDao;
  }
}

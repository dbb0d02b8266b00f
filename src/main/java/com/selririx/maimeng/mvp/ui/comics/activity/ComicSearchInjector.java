/*
 * Stores the given SearchRecordDao in the activity's searchHistoryDao field, overwriting any
 * earlier value.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import com.selririx.maimeng.dao.SearchRecordDao;

public final class ComicSearchInjector {
    public static void injectSearchHistoryDao(ComicSearchActivity comicSearchActivity, SearchRecordDao searchHistoryDao) {
        comicSearchActivity.searchHistoryDao = searchHistoryDao;
    }
}

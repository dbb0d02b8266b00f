/*
 * View contract for a search screen: each search response arrives as one ComicListInfo.
 */
package com.selririx.maimeng.mvp.contract;

import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.mvp.base.MvpView;

public class ComicSearchContract {

    public interface ComicSearchView extends MvpView{
        void showSearchResult(ComicListInfo comicListInfo);
    }
}

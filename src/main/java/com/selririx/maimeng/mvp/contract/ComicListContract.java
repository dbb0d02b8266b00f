/*
 * View contract for a comic list screen: it accepts either a whole list or one item together with
 * its position.
 */
package com.selririx.maimeng.mvp.contract;

import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.mvp.base.MvpView;

import java.util.List;

public class ComicListContract {

    public interface ComicListView extends MvpView{
        void showComicList(List<ComicListInfo> comicList);

        void showComicItem(ComicListInfo comicListInfo,int position);
    }
}

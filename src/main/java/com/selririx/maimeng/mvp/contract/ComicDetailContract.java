/*
 * View contract for the detail screen: the detail presenter hands it the loaded ComicListDetail.
 */
package com.selririx.maimeng.mvp.contract;

import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.mvp.base.MvpView;

public class ComicDetailContract {
    public interface ComicDetailView extends MvpView{
        void showDetail(ComicListDetail detail);
    }
}

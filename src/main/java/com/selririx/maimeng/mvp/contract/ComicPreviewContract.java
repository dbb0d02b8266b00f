/*
 * View contract a preview screen implements to receive preview data together with the isOneComic
 * flag.
 */
package com.selririx.maimeng.mvp.contract;

import com.selririx.maimeng.bean.ComicPreView;
import com.selririx.maimeng.mvp.base.MvpView;

public class ComicPreviewContract {

    public interface ComicPreviewView extends MvpView{
        void showPreview(ComicPreView comicPreView,boolean isOneComic);
    }
}

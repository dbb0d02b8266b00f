/*
 * Adapter with layout id 0 whose convert step only forwards each chapter to bindChapter, which
 * does nothing here, so subclasses supply the row binding.
 */
package com.selririx.maimeng.mvp.ui.comics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selririx.maimeng.bean.ComicListDetail;

public class MultiNumberAdapter extends BaseQuickAdapter<ComicListDetail.ChaptersBean, BaseViewHolder> {

    /**
     * Protected, so instances come only from subclasses or this package.
     */
    protected MultiNumberAdapter(){
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ComicListDetail.ChaptersBean chaptersBean) {
        bindChapter(baseViewHolder, chaptersBean);
    }

    // 由子类实现具体的绑定
    protected void bindChapter(BaseViewHolder baseViewHolder, ComicListDetail.ChaptersBean chaptersBean) {

    }
}

/*
 * Runs the preview presenter with no real screen: layout id 0 and a null root view. initData
 * requests the chapter named by the id and index extras, each 0 when absent, and showPreview
 * reports the page count as a toast.
 */
package com.selririx.maimeng;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.selririx.maimeng.bean.ComicPreView;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicPreviewContract;
import com.selririx.maimeng.mvp.presenter.ComicsPreviewPresenter;

/**
 * 不带界面的预览检查：取 intent 中漫画 id 和章节的图片，以 toast 显示页数
 */
public class TestMainActivity extends BaseMvpActivity<ComicsPreviewPresenter>
        implements ComicPreviewContract.ComicPreviewView {

    @Override
    public int getLayoutResId(@Nullable Bundle bundle) {
        return 0;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // true marks this as a standalone chapter load rather than one appended after another.
        presenter.loadPreview(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("index", 0), true);
    }

    @Override
    public void showPreview(ComicPreView comicPreView, boolean isOneComic) {
        showToast(String.valueOf(comicPreView.getPages().size()));
    }
}

package com.selririx.maimeng.mvp.ui.comics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicPreView;
import com.selririx.maimeng.comm.widget.TouchRecyclerView;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicPreviewContract;
import com.selririx.maimeng.mvp.presenter.ComicsPreviewPresenter;

// SKELETON: to be completed (issue 4)
public class ComicPreviewActivity extends BaseMvpActivity<ComicsPreviewPresenter>
        implements ComicPreviewContract.ComicPreviewView {

    TouchRecyclerView mRvList;
    LinearLayout mBottomLinearLayout;
    LinearLayout mLeftLinearLayout;
    RecyclerView mRvLeftList;
    Toolbar mToolbar;
    FrameLayout mFrameLayout;
    SeekBar mSeekBar;
    TextView mTvCurrPager;

    RecordDao chapterDao;

    @Override
    public int getLayoutResId(@Nullable Bundle bundle) {
        return R.layout.activity_comic_preview;
    }

    @Override
    public View getRootView() {
        return mFrameLayout;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void showPreview(ComicPreView comicPreView, boolean isOneComic) {
    }

    void menu(View view) {
    }
}

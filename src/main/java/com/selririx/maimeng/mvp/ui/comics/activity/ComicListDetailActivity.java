package com.selririx.maimeng.mvp.ui.comics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selririx.library.ButtonStyle;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.comm.widget.BookViewLayout;
import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicDetailContract;
import com.selririx.maimeng.mvp.presenter.ComicsListDetailPresenter;

// SKELETON: to be completed (issue 3)
public class ComicListDetailActivity extends BaseMvpActivity<ComicsListDetailPresenter>
        implements ComicDetailContract.ComicDetailView {

    BookViewLayout mCoverImageView;
    View mBgView;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    TextView mTvTitle;
    TextView mTvAuthor;
    View mActivityDescLine;
    TextView mTvDesContent;
    RecyclerView mRvList;
    ButtonStyle mFindButtonStyle;

    CollectionDao comicDao;
    RecordDao chapterDao;

    @Override
    public int getLayoutResId(@Nullable Bundle bundle) {
        return R.layout.activity_comic_detail;
    }

    @Override
    public View getRootView() {
        return mBgView;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void showDetail(ComicListDetail detail) {
    }

    void preview() {
    }

    void reverse() {
    }
}

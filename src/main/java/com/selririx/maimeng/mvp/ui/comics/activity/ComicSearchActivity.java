package com.selririx.maimeng.mvp.ui.comics.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.dao.SearchRecordDao;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicSearchContract;
import com.selririx.maimeng.mvp.presenter.ComicsSearchPresenter;

// SKELETON: to be completed (issue 5)
public class ComicSearchActivity extends BaseMvpActivity<ComicsSearchPresenter>
        implements ComicSearchContract.ComicSearchView {

    Toolbar mAcToolbar;
    RecyclerView mRecyclerView;
    TextView mTvTitle;

    SearchRecordDao searchHistoryDao;

    @Override
    public int getLayoutResId(@Nullable Bundle bundle) {
        return R.layout.activity_comic_search;
    }

    @Override
    public View getRootView() {
        return mRecyclerView;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void showSearchResult(ComicListInfo comicListInfo) {
    }

    void titleClick() {
    }
}

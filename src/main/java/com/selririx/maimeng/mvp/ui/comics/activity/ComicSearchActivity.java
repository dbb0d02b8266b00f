/*
 * Searches comics and shows the results in a three-column grid that pages in more results as the
 * user scrolls. A SearchDialog, shown right after init and again by titleClick, hands the chosen
 * text to onSearch, which stores it as condition, sets the toolbar title and asks the presenter
 * for page 1. The presenter answers through showSearchResult, which records the current and total
 * page counts and feeds the adapter. The scroll listener reads those counts and the loading flag
 * to request page + 1. Tapping a result opens ComicListDetailActivity with the entry as the "info"
 * extra.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.comm.GridSpacingItemDecoration;
import com.selririx.maimeng.comm.ScrollImageLoader;
import com.selririx.maimeng.dao.SearchRecordDao;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicSearchContract;
import com.selririx.maimeng.mvp.presenter.ComicsSearchPresenter;
import com.selririx.maimeng.mvp.ui.comics.dialog.SearchDialog;
import com.selririx.maimeng.mvp.utlis.StringUtils;
import com.selririx.maimeng.mvp.utlis.glide.GlideUtils;

import java.util.ArrayList;

public class ComicSearchActivity extends BaseMvpActivity<ComicsSearchPresenter>
        implements ComicSearchContract.ComicSearchView {

    Toolbar mAcToolbar;
    RecyclerView mRecyclerView;
    TextView mTvTitle;

    SearchRecordDao searchHistoryDao;

    private SearchDialog searchDialog;
    private CommonAdapter<ComicListInfo.EntriesBean> adapter;

    /**
     * Last text submitted from the dialog; every later page request reuses it, so all pages belong
     * to the same query.
     */
    private String condition;
    /**
     * page and totalPages start at 0, so the check 0 < 0 fails and no bottom-of-list request can
     * fire before the first result arrives; both are overwritten from each response rather than
     * counted here.
     */
    private int page;
    private int totalPages;
    // 请求还没返回时不再加载下一页
    private boolean loading;

    @Override
    public int getLayoutResId(@Nullable Bundle bundle) {
        return R.layout.activity_comic_search;
    }

    @Override
    public View getRootView() {
        return findViewById(R.id.ll_search);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initToolbar(mAcToolbar, getString(R.string.search), true);

        // Each cell shows the name, the tags joined with single spaces, and the cover; a null name
        // or cover URL becomes an empty string first.
        adapter = new CommonAdapter<ComicListInfo.EntriesBean>(R.layout.comic_item_list2, new ArrayList<ComicListInfo.EntriesBean>()) {
            @Override
            protected void convertItem(BaseViewHolder helper, ComicListInfo.EntriesBean item, int position) {
                helper.setText(R.id.tv_title, StringUtils.emptyIfNull(item.getName()));
                helper.setText(R.id.tv_tag, TextUtils.join(" ", item.getTag_list()));
                GlideUtils.loadImage(ComicSearchActivity.this, StringUtils.emptyIfNull(item.getCover()), (ImageView) helper.getView(R.id.book_layout));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ComicSearchActivity.this, ComicListDetailActivity.class);
                intent.putExtra("info", (ComicListInfo.EntriesBean) adapter.getItem(position));
                startActivity(intent);
            }
        });

        // The three columns here must match the span count of 3 given to the spacing decoration
        // below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_10), true));
        mRecyclerView.addOnScrollListener(new ScrollImageLoader(this));
        // 滑到底部时加载下一页，直到最后一页
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after page 1 of 3 arrives, reaching the bottom (canScrollVertically(1)
                // is false) requests page 2 and sets loading, so further scroll events are ignored
                // until showSearchResult clears the flag; once page equals totalPages nothing more
                // is requested.
                if (!loading && page < totalPages && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    presenter.search(condition, page + 1, false);
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);

        // The dialog gets this activity's DAO, so search history is read and written through the
        // same object.
        searchDialog = new SearchDialog(this, searchHistoryDao);
        searchDialog.setOnSearchListener(new SearchDialog.OnSearchListener() {
            @Override
            public void onSearch(String condition) {
                ComicSearchActivity.this.condition = condition;
                // Set before the request so that a scroll during the first load cannot fire a
                // second request for the same query.
                loading = true;
                mTvTitle.setText(condition);
                presenter.search(condition, 1, true);
            }
        });
    }

    @Override
    protected void afterInit() {
        // Runs after initData, where searchDialog is created, so the dialog opens as soon as the
        // screen appears.
        searchDialog.show();
    }

    @Override
    public void showSearchResult(ComicListInfo comicListInfo) {
        loading = false;
        page = comicListInfo.getCurrent_page();
        totalPages = comicListInfo.getTotal_pages();
        // page == 1 passes true, the same flag SearchDialog uses when it reloads its whole list,
        // so the first page of a fresh search is flagged differently from the pages after it.
        adapter.updateData(page == 1, comicListInfo.getEntries());
    }

    void titleClick() {
        searchDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, so a dialog that is still showing is not left
        // attached to a destroyed activity.
        searchDialog.dismiss();
        super.onDestroy();
    }
}

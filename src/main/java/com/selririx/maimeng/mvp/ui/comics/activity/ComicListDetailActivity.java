/*
 * Shows the comic entry passed as the "info" extra, fills the header from it and loads the chapter
 * list through the presenter into a 4-column grid. The grid holds a copy of the chapters, so
 * reverse() flips only the grid while comicListDetail keeps server order for the reader. The
 * reading record stored under the comic id decides which chapter is highlighted, both on load and
 * on return, and where preview() starts. The menu adds or removes the collection entry for the
 * same id.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.selririx.library.ButtonStyle;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.widget.BookViewLayout;
import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.dao.bean.Record;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicDetailContract;
import com.selririx.maimeng.mvp.presenter.ComicsListDetailPresenter;
import com.selririx.maimeng.mvp.ui.comics.adapter.ChapterDetailAdapter;
import com.selririx.maimeng.mvp.utlis.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    CollectionDao collectionDao;
    RecordDao recordDao;

    private ComicListInfo.EntriesBean info;
    private ComicListDetail comicListDetail;
    private ChapterDetailAdapter adapter;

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
        // The "info" extra is required; every following line dereferences it.
        info = (ComicListInfo.EntriesBean) getIntent().getSerializableExtra("info");
        initToolbar(mToolbar, StringUtils.emptyIfNull(info.getName()), true);
        mCoverImageView.setInfo(info.getCover(), info.getName(), info.getDescription());
        mTvTitle.setText(StringUtils.emptyIfNull(info.getName()));
        mTvAuthor.setText(StringUtils.emptyIfNull(info.getAuthor()));
        mTvDesContent.setText(StringUtils.emptyIfNull(info.getDescription()));

        // Starts empty; showDetail supplies the chapters once the presenter answers.
        adapter = new ChapterDetailAdapter(new ArrayList<ComicListDetail.ChaptersBean>(), recordDao, this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.bindToRecyclerView(mRvList);

        // The result arrives in showDetail; until then comicListDetail is null, so preview() needs
        // showDetail to have run first.
        presenter.loadDetail(info.getId());
    }

    @Override
    public void showDetail(ComicListDetail detail) {
        comicListDetail = detail;
        adapter.setComicListDetail(detail);
        // 列表用副本，倒序时不改动传给阅读页的章节顺序
        adapter.setNewData(new ArrayList<ComicListDetail.ChaptersBean>(detail.getChapters()));
        // Runs after setNewData because the highlighted row is looked up in the new list.
        selectRecord();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从阅读页返回时高亮最新的阅读记录
        selectRecord();
    }

    /**
     * 高亮阅读记录中的章节，位置按章节索引在当前列表中查找
     */
    private void selectRecord() {
        // Records are keyed by comic id, so there is at most one per comic.
        Record record = recordDao.getById(info.getId());
        if (record == null)
            return;
        List<ComicListDetail.ChaptersBean> chapters = adapter.getData();
        for (int i = 0; i < chapters.size(); i++) {
            // Matches by chapter index, not by row, so reversed order still works. For example,
            // indices [1,2,3] reversed to [3,2,1] with a record at index 3 select row 0.
            if (chapters.get(i).getIndex() == record.getIndex()) {
                adapter.selectChapter(i, record.getIndex());
                return;
            }
        }
    }

    /**
     * 开始阅读：有阅读记录从记录的章节开始，否则从第一章开始
     */
    void preview() {
        Record record = recordDao.getById(info.getId());
        // Without a record the reader starts at the first chapter in server order; for example,
        // chapters [5,6,7] start at 5. An empty chapter list makes get(0) throw
        // IndexOutOfBoundsException.
        int index = record != null ? record.getIndex() : comicListDetail.getChapters().get(0).getIndex();
        Intent intent = new Intent(this, ComicPreviewActivity.class);
        intent.putExtra("index", index);
        // ComicListDetail is Serializable, which lets it travel as an extra.
        intent.putExtra("comicListDetail", comicListDetail);
        startActivity(intent);
    }

    void reverse() {
        // Reverses the adapter's own list in place, so a second call restores server order.
        Collections.reverse(adapter.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        showCollect(menu.findItem(R.id.action_collect));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_collect) {
            // If a collection entry with this comic id exists it is removed; otherwise the entry
            // is saved.
            if (collectionDao.hasId(info.getId()))
                collectionDao.delete(info.getId());
            else
                collectionDao.addCollection(info);
            // The title is recomputed from the store after the change rather than flipped locally.
            showCollect(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showCollect(MenuItem item) {
        item.setTitle(collectionDao.hasId(info.getId()) ? R.string.uncollect : R.string.collect);
    }
}

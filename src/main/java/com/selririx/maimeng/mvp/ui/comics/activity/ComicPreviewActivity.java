/*
 * Reader screen that takes the comic detail and a starting chapter index from the Intent and shows
 * pages in one RecyclerView that can hold several chapters back to back. loadChapter sets loading
 * and asks the presenter. showPreview then either replaces the list or appends to it, stamps the
 * pages with their chapter and advances lastIndex. The scroll listener drives image preloading,
 * updates the page label and seek bar through showPage, and appends the next chapter when the last
 * item appears. A side list jumps to any chapter, the menu handles brightness, orientation and
 * layout mode, and onPause saves the chapter and page as a reading record.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.util.ViewPreloadSizeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.bean.ComicPreView;
import com.selririx.maimeng.comm.widget.PreCacheLayoutManager;
import com.selririx.maimeng.comm.widget.TouchRecyclerView;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.mvp.base.impl.BaseMvpActivity;
import com.selririx.maimeng.mvp.contract.ComicPreviewContract;
import com.selririx.maimeng.mvp.presenter.ComicsPreviewPresenter;
import com.selririx.maimeng.mvp.ui.comics.adapter.ChapterAdapter;
import com.selririx.maimeng.mvp.ui.comics.adapter.PreviewAdapter;
import com.selririx.maimeng.mvp.ui.comics.brightness.BrightnessPopup;
import com.selririx.maimeng.mvp.ui.comics.dialog.ModuleDialog;
import com.selririx.maimeng.mvp.utlis.SpHelper;

import java.util.ArrayList;

// 阅读一个章节，读到最后一页时接上下一章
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

    RecordDao recordDao;

    private ComicListDetail comicListDetail;
    private int index;  //当前章节
    private int lastIndex;  //最后接上的章节
    private int pagePosition;  //当前章节内的页
    private int chapterStart;  //当前章节第一页在列表中的位置
    /**
     * True from loadChapter until showPreview; while it is set, the scroll listener requests no
     * further chapter.
     */
    private boolean loading;
    private PreviewAdapter adapter;
    private ChapterAdapter chapterAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Attached only in page-flip mode, where it makes horizontal scrolling stop on one page at a
     * time.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();
    private BrightnessPopup brightnessPopup;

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
        // The chapter index is also used as a position in comicListDetail's chapter list, for the
        // side list, the next-chapter check and the name saved in onPause, so this code relies on
        // chapters being numbered 0 to n-1 in list order. It defaults to 0 when the extra is
        // missing.
        index = getIntent().getIntExtra("index", 0);
        comicListDetail = (ComicListDetail) getIntent().getSerializableExtra("comicListDetail");
        initToolbar(mToolbar, comicListDetail.getName(), true);

        ViewPreloadSizeProvider<ComicPreView.PagesBean> sizeProvider = new ViewPreloadSizeProvider<>();
        adapter = new PreviewAdapter(R.layout.comic_item_preview, new ArrayList<ComicPreView.PagesBean>(), sizeProvider);
        // Preloads images for up to 3 items beyond the visible range in the scroll direction, with
        // sizes taken from the views through sizeProvider.
        final ListPreloader<ComicPreView.PagesBean> preloader = new ListPreloader<>(Glide.with(this), adapter, sizeProvider, 3);
        // Must run before the scroll listener below, because it creates layoutManager.
        setModule();
        adapter.bindToRecyclerView(mRvList);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // The visible count is last - first + 1; for example, items 4 to 6 give 3.
                preloader.onScroll(null, first, last - first + 1, adapter.getItemCount());
                showPage(first);
                // 最后一页出现时接上下一章
                if (!loading && last == adapter.getItemCount() - 1 && lastIndex + 1 < comicListDetail.getChapters().size())
                    loadChapter(lastIndex + 1, false);
            }
        });
        mRvList.setTouchCallback(new TouchRecyclerView.TouchCallback() {
            @Override
            public void onTap() {
                // A tap shows or hides the toolbar and the bottom bar together, using the
                // toolbar's current visibility to decide.
                int visibility = mToolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                mToolbar.setVisibility(visibility);
                mBottomLinearLayout.setVisibility(visibility);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags scroll the list; setProgress in showPage also fires this with
                // fromUser false, which keeps the two from looping. Progress p goes to list
                // position chapterStart + p; for example, a chapter starting at 24 with p = 5 goes
                // to 29.
                if (fromUser)
                    layoutManager.scrollToPositionWithOffset(chapterStart + progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        chapterAdapter = new ChapterAdapter(comicListDetail.getChapters());
        // Highlights the starting chapter in the side list.
        chapterAdapter.setIndex(index);
        chapterAdapter.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                mLeftLinearLayout.setVisibility(View.GONE);
                // Picking a chapter replaces the reading list with that chapter alone.
                loadChapter(chapterAdapter.getItem(position).getIndex(), true);
            }
        });
        mRvLeftList.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter.bindToRecyclerView(mRvLeftList);

        loadChapter(index, true);
    }

    private void loadChapter(int chapterIndex, boolean isOneComic) {
        // Set before the request so the scroll listener does not start another append in the
        // meantime.
        loading = true;
        presenter.loadPreview(comicListDetail.getId(), chapterIndex, isOneComic);
    }

    /*按保存的阅读模式排列图片：0 下拉，1 翻页*/
    private void setModule() {
        // The mode is read from the "config" preferences under the key "module", with 0 as the
        // default.
        if (SpHelper.getInstance("config").getInt("module", 0) == 0) {
            // Detaches the snap helper so vertical mode scrolls freely.
            snapHelper.attachToRecyclerView(null);
            layoutManager = new PreCacheLayoutManager(this);
        } else {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            snapHelper.attachToRecyclerView(mRvList);
        }
        // This replaces the old layout manager, so a caller that wants to keep the scroll position
        // must read it before calling, as the mode dialog does.
        mRvList.setLayoutManager(layoutManager);
    }

    /*显示 position 处的页在其章节中的页码，如 3/12*/
    private void showPage(int position) {
        ComicPreView.PagesBean page = adapter.getItem(position);
        // Returns early when there is no page at position.
        if (page == null)
            return;
        // Scrolling into a different appended chapter makes it the current chapter and moves the
        // side list highlight.
        if (page.getIndex() != index) {
            index = page.getIndex();
            chapterAdapter.selectChapter(index, index);
        }
        // The page number is the page's place in its chapter's own list, not its list position.
        // For example, a chapter starting at list position 20 and a page at 23 give pagePosition
        // 3, chapterStart 20 and the label "4/size".
        ComicPreView preview = adapter.getComicPreview(index);
        pagePosition = preview.getPages().indexOf(page);
        chapterStart = position - pagePosition;
        // The seek bar runs from 0 to pagerSize - 1, so its progress equals pagePosition.
        mSeekBar.setMax(preview.getPagerSize() - 1);
        mSeekBar.setProgress(pagePosition);
        mTvCurrPager.setText((pagePosition + 1) + "/" + preview.getPagerSize());
    }

    @Override
    public void showPreview(ComicPreView comicPreView, boolean isOneComic) {
        loading = false;
        // lastIndex follows the newest loaded chapter, and the scroll listener appends the chapter
        // after it.
        lastIndex = comicPreView.getIndex();
        adapter.setComicPreview(comicPreView);
        // 先标上章节，未显示过的页也能算出页码
        for (ComicPreView.PagesBean page : comicPreView.getPages())
            page.setIndex(lastIndex);
        // The adapter gets its own copy of the list; isOneComic decides between replacing the list
        // and appending to it.
        adapter.updateData(isOneComic, new ArrayList<ComicPreView.PagesBean>(comicPreView.getPages()));
        // 换章时可见范围可能不变，不会有 onScrolled，直接显示第一页
        if (isOneComic) {
            layoutManager.scrollToPosition(0);
            showPage(0);
        }
    }

    void menu(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                // Shows or hides the side chapter list.
                mLeftLinearLayout.setVisibility(mLeftLinearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_brightness:
                // Created on first use and reused after that.
                if (brightnessPopup == null)
                    brightnessPopup = new BrightnessPopup(this);
                brightnessPopup.showAtLocation(mFrameLayout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_switch_screen:
                // Switches between portrait and landscape based on the current configuration.
                setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.tv_switch_module:
                ModuleDialog moduleDialog = new ModuleDialog(this);
                moduleDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read from the old layout manager before setModule replaces it, then
                        // applied to the new one.
                        int position = layoutManager.findFirstVisibleItemPosition();
                        setModule();
                        layoutManager.scrollToPosition(position);
                    }
                });
                moduleDialog.show();
                break;
        }
    }

    /**
     * Saves on every pause. The name is taken from the chapter list at position index, so the same
     * index serves as both the stored chapter number and the list position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 离开时记下读到的章节和页
        recordDao.addRecord(comicListDetail.getId(), comicListDetail.getChapters().get(index).getName(), index, pagePosition);
    }
}

/*
 * Shows the comic summary page as an outer vertical list of sections, each with a title and a
 * nested three-column grid of entries. The presenter loads sections for a page and answers through
 * showComicList, which notifies an optional callback and fills the adapter. A section's change
 * button asks the presenter for that section's next page, and showComicItem then swaps the section
 * in place. Tapping a cover opens ComicListDetailActivity. handleScroll toggles nested scrolling
 * from offsets that callers push in through the two setters.
 */
package com.selririx.maimeng.mvp.ui.comics.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.comm.GridSpacingItemDecoration;
import com.selririx.maimeng.comm.ScrollImageLoader;
import com.selririx.maimeng.mvp.base.impl.BaseMvpFragment;
import com.selririx.maimeng.mvp.contract.ComicListContract;
import com.selririx.maimeng.mvp.presenter.ComicsPresenter;
import com.selririx.maimeng.mvp.ui.comics.activity.ComicListDetailActivity;
import com.selririx.maimeng.mvp.utlis.ListUtils;
import com.selririx.maimeng.mvp.utlis.StringUtils;
import com.selririx.maimeng.mvp.utlis.glide.GlideUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

// 漫画摘要
public class ComicsMainFragment extends BaseMvpFragment<ComicsPresenter>
  implements ComicListContract.ComicListView {

  @BindView(R.id.rv_list) RecyclerView mOutRecyclerView;

  CommonAdapter<ComicListInfo> adapter;
  /**
   * Set only by loadPage; once set, it is called on every later showComicList.
   */
  Consumer<Boolean> loadCallback;
  RecyclerView.RecycledViewPool viewPool;

  /**
   * Last requested page. It is sent along with loadMoreEntries, and showComicItem scrolls to the
   * top only when it is 1.
   */
  public int page = 1;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_comics;
  }

  /**
   * Callback and page are stored before the request, so the answer in showComicList finds them.
   */
  public void loadPage(int page, Consumer<Boolean> callback) {
    this.loadCallback = callback;
    this.page = page;
    presenter.loadComicList(page);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // This request is made before afterInit creates the adapter that showComicList fills.
    presenter.loadComicList(page);

    LinearLayoutManager manager = new LinearLayoutManager(activity);
    manager.setRecycleChildrenOnDetach(true);
    mOutRecyclerView.setLayoutManager(manager);
    mOutRecyclerView.setHasFixedSize(true);
    // Up to four offscreen section rows stay cached without rebinding.
    mOutRecyclerView.setItemViewCacheSize(4);
  }

  @Override
  public void afterInit() {
    mOutRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        handleScroll(recyclerView, dy);
      }
    });

    viewPool = new RecyclerView.RecycledViewPool();

    adapter = new CommonAdapter<ComicListInfo>(R.layout.comic_item_main_list, new ArrayList<ComicListInfo>()) {
      @Override
      protected void convertItem(BaseViewHolder helper, ComicListInfo item, int pos) {
        helper.setText(R.id.tv_title, StringUtils.emptyIfNull(item.getTitle()));
        // The show list is preferred; the full entries are used when it is null or empty.
        List<ComicListInfo.EntriesBean> list = item.getShowList();
        if (ListUtils.isEmpty(list)) {
          list = item.getEntries();
        }

        CommonAdapter childAdapter;
        final RecyclerView view = helper.getView(R.id.rv_list);
        // Section rows are recycled. The first bind of a row view builds the grid adapter,
        // listeners, layout and spacing; later binds only swap data. Without this check every
        // rebind would stack another decoration and scroll listener.
        if (view.getAdapter() == null) {
          childAdapter = new CommonAdapter<ComicListInfo.EntriesBean>(R.layout.comic_item_list2, list) {
            @Override
            protected void convertItem(BaseViewHolder helper, ComicListInfo.EntriesBean item, int pos) {
              StringBuilder sb = new StringBuilder();
              // 标签
              for (String str : item.getTag_list()) {
                // Joins the tags with single spaces, so ["a","b","c"] becomes "a b c".
                sb.append(TextUtils.isEmpty(sb.toString()) ? str : " " + str);
              }

              helper.setText(R.id.tv_title, StringUtils.emptyIfNull(item.getName()));
              helper.setText(R.id.tv_tag, sb.toString());

              GlideUtils.loadImage(ComicsMainFragment.this.getContext(), StringUtils.emptyIfNull(item.getCover()), (ImageView) helper.getView(R.id.book_layout));
              helper.addOnClickListener(R.id.book_layout);
            }
          };
          childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              Intent intent = new Intent(ComicsMainFragment.this.getContext(), ComicListDetailActivity.class);
              // The detail screen receives the tapped entry under the extra "info".
              intent.putExtra("info", (ComicListInfo.EntriesBean) adapter.getItem(position));
              startActivity(intent);
            }
          });

          view.setFocusableInTouchMode(false);
          view.addOnScrollListener(new ScrollImageLoader(view.getContext()));
          view.requestFocus();
          view.setHasFixedSize(true);
          GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false);
          gridLayoutManager.setRecycleChildrenOnDetach(true);
          view.setLayoutManager(gridLayoutManager);
          if (view.getRecycledViewPool() == null) {
            view.setRecycledViewPool(viewPool);
          }

          // Spacing for three columns with the dp_10 dimension in pixels, edges included.
          view.addItemDecoration(new GridSpacingItemDecoration(3, activity.getResources().getDimensionPixelSize(R.dimen.dp_10), true));

          childAdapter.bindToRecyclerView(view);

          // Sends taps on the section's change button to the outer adapter's child-click listener
          // below.
          helper.addOnClickListener(R.id.btn_change);
        } else {
          ((CommonAdapter)view.getAdapter()).updateData(true, list);
        }

      }
    };

    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ComicListInfo item = (ComicListInfo) adapter.getItem(position);
        if (item == null) return;
        // Asks for the next page while the section has more. For example, current 2 of 5 requests
        // page 3, while 5 of 5 shows a toast that nothing is left.
        if (item.getCurrent_page() != item.getTotal_pages()) {
          presenter.loadMoreEntries(ComicsMainFragment.this.page, item.getCurrent_page() + 1, position, item.getId(), item.getTitle());
        } else {
          showToast("没有了");
        }
      }
    });
    // Bound after the child-click listener is set, so taps are handled from the first layout.
    adapter.bindToRecyclerView(mOutRecyclerView);
  }


  /**
   * Written only through the setters below; handleScroll just reads them.
   */
  private int verticalOffset;
  private int lastVerticalOffset;

  // Turns nested scrolling of the list on or off from the scroll direction and the stored offsets
  public void handleScroll(RecyclerView childRecyclerview, int dy) {
    // Scrolling up disables nested scrolling when verticalOffset is 0 and enables it otherwise.
    // Scrolling down disables it when the offset has not changed since the last one, enables it
    // when the offset is 0, and otherwise leaves it as is; dy 0 changes nothing.
    if (dy < 0) {
      if(verticalOffset == 0){
        setNestedScrollingState(childRecyclerview, false);
      } else {
        setNestedScrollingState(childRecyclerview, true);
      }
    } else if (dy > 0 ) {
      if(lastVerticalOffset == verticalOffset){
        setNestedScrollingState(childRecyclerview, false);
      } else if(verticalOffset == 0){
        setNestedScrollingState(childRecyclerview, true);
      }
    }
  }

  public void setNestedScrollingState(RecyclerView childRecyclerview, boolean enabled) {
    // The setter is called only when the state actually changes.
    if (enabled != childRecyclerview.isNestedScrollingEnabled()) {
      childRecyclerview.setNestedScrollingEnabled(enabled);
    }
  }

  public void setVerticalOffset(int verticalOffset) {
    this.verticalOffset = verticalOffset;
  }

  public void setLastVerticalOffset(int lastVerticalOffset) {
    this.lastVerticalOffset = lastVerticalOffset;
  }

  @Override
  public void showComicList(List<ComicListInfo> list) {
    // The callback hears success before the data update; an exception it throws is printed and
    // swallowed, so the list still updates.
    if (loadCallback != null) {
      try {
        loadCallback.accept(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    adapter.updateData(true, list);
  }

  @Override
  public void showComicItem(ComicListInfo info, int position) {
    // Only while page is 1 does a section refresh jump the outer list back to its first row.
    if (page == 1) {
      mOutRecyclerView.scrollToPosition(0);
    }
    // Replacing the section and rebinding its row goes through the recycled-row branch, which
    // feeds the new entries to the existing grid.
    adapter.getData().set(position, info);
    adapter.notifyItemChanged(position);
  }


}

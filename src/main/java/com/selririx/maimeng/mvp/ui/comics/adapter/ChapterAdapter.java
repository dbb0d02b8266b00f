/*
 * Shows a chapter list in which the selected row's name is painted colorEEE and the other rows
 * white. The selection is held twice: index is the chapter's own index and selectedPosition is its
 * adapter position. convertItem sets selectedPosition again from index whenever the matching row
 * is bound. Clicks and selectChapter change both values but repaint only rows that are on screen.
 * A click on a different row also passes the click to the listener given to setItemClickListener.
 */
package com.selririx.maimeng.mvp.ui.comics.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selririx.maimeng.R;
import com.selririx.maimeng.bean.ComicListDetail;
import com.selririx.maimeng.comm.CommonAdapter;
import com.selririx.maimeng.mvp.utlis.StringUtils;

import java.util.List;

public class ChapterAdapter extends CommonAdapter<ComicListDetail.ChaptersBean> {

    private int index;  //当前选中的索引
    private int selectedPosition = -1; //当前选中位置
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ChapterAdapter(List<ComicListDetail.ChaptersBean> data) {
        super(R.layout.comic_item_preview_left, data);
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Highlights the clicked row straight away, without waiting for a rebind.
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEEE));
                if(selectedPosition != -1 && selectedPosition != position){
                    // getViewByPosition returns null when the old row is off screen; once index
                    // has moved, convertItem paints that row white on its next bind.
                    View oldView = baseQuickAdapter.getViewByPosition(selectedPosition, R.id.tv_name);
                    if(oldView != null)
                        oldView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    ComicListDetail.ChaptersBean chapter = getItem(position);
                    if(chapter != null){
                        index = chapter.getIndex();
                        itemClickListener.onItemClick(baseQuickAdapter, view, position);
                    }
                }
                // Set on every click, also when the same row is clicked again or when nothing was
                // selected before.
                selectedPosition = position;
            }
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, ComicListDetail.ChaptersBean chaptersBean, int position) {
        helper.setText(R.id.tv_name, StringUtils.emptyIfNull(chaptersBean.getName()))
                .addOnClickListener(R.id.tv_name);
        // Matching by chapter index lets the highlight follow the chapter when rows are rebound,
        // and it records the position that the next click has to clear.
        if(index == chaptersBean.getIndex()) {
            selectedPosition = position;
            helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorEEE));
        } else if(selectedPosition != -1 && selectedPosition == position){
            helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.colorEEE));
        } else
            helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
    }

    /*切换选中位置，并更新新旧条目的背景色*/
    public void selectChapter(int last, int currentIndex) {
        View oldView = getViewByPosition(selectedPosition, R.id.tv_name);
        if(oldView != null)
            oldView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        selectedPosition = last;
        index = currentIndex;
        View newView = getViewByPosition(selectedPosition, R.id.tv_name);
        if(newView != null)
            newView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEEE));
    }
}

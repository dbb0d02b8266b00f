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
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1; //当前选中位置
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ChapterAdapter(List<ComicListDetail.ChaptersBean> data) {
        super(R.layout.comic_item_preview_left, data);
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEEE));
                // Only a tap on a different row clears the old highlight and notifies
                // itemClickListener; tapping the selected row only repaints it.
                if(selectedPosition != -1 && selectedPosition != i){
                    View view1 = baseQuickAdapter.getViewByPosition(selectedPosition, R.id.tv_name);
                    // A row scrolled off screen has no view, so null is skipped.
                    if(view1 != null)
                        view1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    ComicListDetail.ChaptersBean comic = getItem(i);
                    if(comic != null){
                        // Keeps index on the tapped chapter so later binds highlight that row.
                        index = comic.getIndex();
                        itemClickListener.onItemClick(baseQuickAdapter, view, i);
                    }
                }
                selectedPosition = i;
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
        // A row whose chapter index equals index becomes the selection when bound, so the
        // highlight follows the chapter across rebinds.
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
        // Whitens the old row, then highlights last; views that are off screen return null and get
        // their colour on the next bind.
        View view1 = getViewByPosition(selectedPosition, R.id.tv_name);
        if(view1 != null)
            view1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        selectedPosition = last;
        index = currentIndex;
        View view2 = getViewByPosition(selectedPosition, R.id.tv_name);
        if(view2 != null)
            view2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorEEE));
    }
}

/*
 * Gives grid cells even gaps by splitting the spacing among the columns with integer division on
 * each cell's column index, with an optional outer border.
 */
package com.selririx.maimeng.comm;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge){
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
       int position = parent.getChildAdapterPosition(view);
       int column = position % spanCount;    // item 在每一行中处于的位置
       if (includeEdge) {
           // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20
           // and 10/30. Every inner gap adds up to 30, and both outer edges get 30.
           outRect.left = spacing - column * spacing / spanCount;
           outRect.right = (column + 1) * spacing / spanCount;
           //第一行显示上间距
           if (position < spanCount) {
               outRect.top = spacing;
           }
           outRect.bottom = spacing; // item bottom
       } else {
           //左边距
           outRect.left = column * spacing / spanCount;
           //右边距
           outRect.right = spacing - (column + 1) * spacing / spanCount;
           //除第一行外设置上间距
           if (position >= spanCount) {
               outRect.top = spacing;
           }
       }
    }
}

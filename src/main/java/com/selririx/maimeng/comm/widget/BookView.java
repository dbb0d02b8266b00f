/*
 * CardView subclass whose constructors all build a GradientDrawable with corner radii and keep it
 * in shape, while the view draws itself as a plain CardView.
 */
package com.selririx.maimeng.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class BookView extends CardView {

    GradientDrawable shape;

    public BookView(Context context) {
        this(context, null);
    }

    public BookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain here, so shape exists before the first draw.
        initShape();
    }

    private void initShape() {
        shape = new GradientDrawable();
        //这个是设置圆角半径用的
        shape.setCornerRadii(new float[]{0, 5, 5, 0});
    }

    /**
     * Drawing is left entirely to CardView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制CardView
        super.onDraw(canvas);
    }
}

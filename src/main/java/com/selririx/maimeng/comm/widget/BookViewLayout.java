/*
 * Compound view that inflates a two-card book layout into itself and reads an optional type
 * attribute to decide which text labels show. It fills the cover and labels through setInfo. It
 * takes every touch away from its children, so clicks are handled by the layout as a whole.
 */
package com.selririx.maimeng.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selririx.maimeng.R;
import com.selririx.maimeng.mvp.utlis.StringUtils;
import com.selririx.maimeng.mvp.utlis.glide.GlideImageLoader;

public class BookViewLayout extends FrameLayout {

    BookView bookView;
    BookView bookViewBack;
    TextView tvTag, tvTitle, tvTopTitle;
    ImageView ivCoverFront;
    ImageView ivCover;

    Context mContext;
    int type;

    public ImageView getIvCover() {
        return ivCover;
    }

    public BookViewLayout(Context context) {
        this(context, null);
    }

    public BookViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Attributes must be read before initView, because initView uses type to set label
        // visibility.
        initAttributes(attrs);
        initView();
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.BookViewLayout);
            // An unset attribute gives -1, and creation from code leaves type at 0; in both cases
            // the texts keep their layout visibility.
            type = arr.getInt(R.styleable.BookViewLayout_type, -1);
            arr.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //注意这里拦截掉了事件
        return true;
    }

    private void initView() {
        // Attached with the third argument true, so the inflated views become children of this
        // FrameLayout and findViewById can find them.
        LayoutInflater.from(mContext).inflate(R.layout.book_layout_item, this, true);
        bookView = (BookView) findViewById(R.id.book);
        bookViewBack = (BookView) findViewById(R.id.book2);
        ivCoverFront = (ImageView) findViewById(R.id.iv_cover);
        ivCover = (ImageView) findViewById(R.id.iv_cover2);
        tvTag = (TextView) findViewById(R.id.tv_tag);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        // Type 1 shows only the top title; type 2 hides all three labels.
        if (type == 1) {
            tvTopTitle.setVisibility(VISIBLE);
            tvTag.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
        } else if (type == 2) {
            tvTopTitle.setVisibility(GONE);
            tvTag.setVisibility(GONE);
            tvTitle.setVisibility(GONE);
        }
    }


    public void setInfo(String url, String title, String desc) {
        //图片地址
        GlideImageLoader.loadImage(mContext, url, ivCover);
        // A null desc or title becomes empty text. The title feeds both title labels, and type
        // decides which of them is visible.
        tvTag.setText(StringUtils.emptyIfNull(desc));
        tvTitle.setText(StringUtils.emptyIfNull(title));
        tvTopTitle.setText(StringUtils.emptyIfNull(title));
    }

}

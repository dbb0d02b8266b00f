package com.selririx.maimeng.mvp.ui.comics.dialog;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON: to be completed (issue 5)
public class SearchDialog {

    EditText mEdTitle;
    ImageView mIvClean;
    Toolbar mAcToolbar;
    RecyclerView mRvHistory;
    TextView mTvClean;

    void onclickClean() {
    }

    void onclickTvClean() {
    }
}

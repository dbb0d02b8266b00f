/*
 * Connects the fields of a ComicListDetailActivity to views found under a source view, and wires
 * two views to the activity's preview and reverse methods through debounced click listeners. The
 * constructor does all lookups and listener setup at once. unbind then nulls every bound field and
 * detaches both listeners, and it may run only once per binding.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selririx.library.ButtonStyle;
import com.selririx.maimeng.R;
import com.selririx.maimeng.comm.widget.BookViewLayout;

public class ComicListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect that bindings were already cleared.
   */
  private ComicListDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener that forwards to preview.
   */
  private View findView;

  private View reverseView;

  public ComicListDetailActivity_ViewBinding(final ComicListDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws when the id is absent or the view has the wrong type;
    // the quoted text names the field in that error.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.activity_des_cover, "field 'mCoverImageView'", BookViewLayout.class);
    target.mBgView = Utils.findRequiredView(source, R.id.cl_layout, "field 'mBgView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ac_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.ac_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTitle'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mActivityDescLine = Utils.findRequiredView(source, R.id.activity_desc_line, "field 'mActivityDescLine'");
    target.mTvDesContent = Utils.findRequiredViewAsType(source, R.id.tv_des_content, "field 'mTvDesContent'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // One view backs both a field and a click handler, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_find, "field 'mFindButtonStyle' and method 'preview'");
    target.mFindButtonStyle = Utils.castView(view, R.id.btn_find, "field 'mFindButtonStyle'", ButtonStyle.class);
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preview();
      }
    });
    // This view has no field on the activity; only its reference is stored, for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_reverse, "method 'reverse'");
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reverse();
      }
    });
  }

  @Override
  public void unbind() {
    ComicListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail fast at the check above.
    this.target = null;

    target.mCoverImageView = null;
    target.mBgView = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mTvTitle = null;
    target.mTvAuthor = null;
    target.mActivityDescLine = null;
    target.mTvDesContent = null;
    target.mRvList = null;
    target.mFindButtonStyle = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    findView.setOnClickListener(null);
    findView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
  }
}

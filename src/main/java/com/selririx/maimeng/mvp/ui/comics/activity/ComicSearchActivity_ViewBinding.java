/*
 * Wires a ComicSearchActivity's toolbar, list and title views from the given source view into its
 * fields, and routes debounced title clicks to titleClick. unbind reverses this once, clearing
 * those fields and removing the title click listener.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selririx.maimeng.R;

public class ComicSearchActivity_ViewBinding implements Unbinder {
  private ComicSearchActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the title view.
   */
  private View titleView;

  public ComicSearchActivity_ViewBinding(final ComicSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mAcToolbar = Utils.findRequiredViewAsType(source, R.id.ac_toolbar, "field 'mAcToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same view is both stored in mTvTitle and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ac_title, "field 'mTvTitle' and method 'titleClick'");
    target.mTvTitle = Utils.castView(view, R.id.ac_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleClick();
      }
    });
  }

  @Override
  public void unbind() {
    ComicSearchActivity target = this.target;
    // A second unbind call ends here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcToolbar = null;
    target.mRecyclerView = null;
    target.mTvTitle = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}

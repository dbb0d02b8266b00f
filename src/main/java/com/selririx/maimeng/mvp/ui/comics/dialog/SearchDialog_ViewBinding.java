/*
 * Fills SearchDialog's view fields from a source view using ButterKnife helpers and routes taps on
 * the clean icon and the clean text to the dialog's onclickClean and onclickTvClean. The
 * constructor does all lookups and listener wiring at once. unbind reverses it by nulling the
 * dialog's fields and detaching both listeners, and it may be called only once.
 */
package com.selririx.maimeng.mvp.ui.comics.dialog;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selririx.maimeng.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  /**
   * Kept so unbind can remove the click listeners after the target's own fields are cleared.
   */
  private View cleanIconView;
  private View cleanTextView;

  public SearchDialog_ViewBinding(final SearchDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mEdTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'mEdTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'mIvClean' and method 'onclickClean'");
    target.mIvClean = Utils.castView(view, R.id.iv_clean, "field 'mIvClean'", ImageView.class);
    cleanIconView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap runs onclickClean once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickClean();
      }
    });
    target.mAcToolbar = Utils.findRequiredViewAsType(source, R.id.ac_toolbar, "field 'mAcToolbar'", Toolbar.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onclickTvClean'");
    target.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
    cleanTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickTvClean();
      }
    });
  }

  @Override
  public void unbind() {
    SearchDialog target = this.target;
    // The first call nulls target, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdTitle = null;
    target.mIvClean = null;
    target.mAcToolbar = null;
    target.mRvHistory = null;
    target.mTvClean = null;

    // Detaching matters because each anonymous listener holds a reference to the dialog.
    cleanIconView.setOnClickListener(null);
    cleanIconView = null;
    cleanTextView.setOnClickListener(null);
    cleanTextView = null;
  }
}

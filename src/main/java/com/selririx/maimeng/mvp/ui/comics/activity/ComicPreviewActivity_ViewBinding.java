/*
 * Binds a ComicPreviewActivity to its layout using ButterKnife helpers. The constructor finds
 * eight required views by ID and stores them in the activity's fields. It also attaches debounced
 * click listeners to four menu views, each forwarding to target.menu with the clicked view. unbind
 * releases all of this; a second call throws IllegalStateException.
 */
package com.selririx.maimeng.mvp.ui.comics.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selririx.maimeng.R;
import com.selririx.maimeng.comm.widget.TouchRecyclerView;

public class ComicPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null means the bindings were already
   * released.
   */
  private ComicPreviewActivity target;

  /**
   * Held only so unbind can remove the click listener attached to this view.
   */
  private View menuView;

  private View brightnessView;

  private View switchScreenView;

  private View switchModuleView;

  public ComicPreviewActivity_ViewBinding(final ComicPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // string names the field in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", TouchRecyclerView.class);
    target.mBottomLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mBottomLinearLayout'", LinearLayout.class);
    target.mLeftLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_left_layout, "field 'mLeftLinearLayout'", LinearLayout.class);
    target.mRvLeftList = Utils.findRequiredViewAsType(source, R.id.rv_left_list, "field 'mRvLeftList'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.ac_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvCurrPager = Utils.findRequiredViewAsType(source, R.id.tv_curr_pager, "field 'mTvCurrPager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'menu'");
    menuView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been dispatched,
    // so rapid taps call menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menu(clicked);
      }
    });
    // All four views route to the same menu method, which receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_brightness, "method 'menu'");
    brightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_screen, "method 'menu'");
    switchScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_module, "method 'menu'");
    switchModuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.menu(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComicPreviewActivity target = this.target;
    // Checked before anything is cleared, so a repeated call fails without touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mBottomLinearLayout = null;
    target.mLeftLinearLayout = null;
    target.mRvLeftList = null;
    target.mToolbar = null;
    target.mFrameLayout = null;
    target.mSeekBar = null;
    target.mTvCurrPager = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity, so
    // views that outlive it no longer keep it reachable.
    menuView.setOnClickListener(null);
    menuView = null;
    brightnessView.setOnClickListener(null);
    brightnessView = null;
    switchScreenView.setOnClickListener(null);
    switchScreenView = null;
    switchModuleView.setOnClickListener(null);
    switchModuleView = null;
  }
}

/*
 * A ButterKnife binder that assigns the rv_list RecyclerView from the source view to
 * mOutRecyclerView; unbind nulls it and throws if it is called twice.
 */
package com.selririx.maimeng.mvp.ui.comics.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selririx.maimeng.R;

public class ComicsMainFragment_ViewBinding implements Unbinder {
  private ComicsMainFragment target;

  public ComicsMainFragment_ViewBinding(ComicsMainFragment target, View source) {
    this.target = target;

    // Throws when rv_list is missing or is not a RecyclerView.
    target.mOutRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mOutRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComicsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOutRecyclerView = null;
  }
}

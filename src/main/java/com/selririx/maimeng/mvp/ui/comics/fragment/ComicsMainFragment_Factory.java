/*
 * A Dagger factory that builds a ComicsMainFragment and attaches a presenter taken from the
 * provider. Each get call creates a new fragment and asks the provider for a presenter.
 * newFragment returns a fragment with no presenter bound.
 */
package com.selririx.maimeng.mvp.ui.comics.fragment;

import com.selririx.maimeng.mvp.base.impl.FragmentPresenterBinder;
import com.selririx.maimeng.mvp.presenter.ComicsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicsMainFragment_Factory implements Factory<ComicsMainFragment> {

  private Provider<ComicsPresenter> presenterProvider;

  public ComicsMainFragment_Factory(Provider<ComicsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }


  @Override
  public ComicsMainFragment get() {
    return createInjectedFragment();
  }

  public ComicsMainFragment createInjectedFragment() {
    ComicsMainFragment fragment = newFragment();
    // The presenter is attached before the fragment is returned, so it is present when the
    // lifecycle begins.
    FragmentPresenterBinder.bind(fragment, presenterProvider.get());
    return fragment;
  }

  public static ComicsMainFragment newFragment() {
    return new ComicsMainFragment();
  }
}

/*
 * Dagger factory that builds a new ComicsPresenter on every get, using the ComicService the
 * provider returns at that moment; newInstance takes a service directly and skips the provider.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicsPresenterFactory implements Factory<ComicsPresenter> {
  private Provider<ComicService> apiProvider;

  public ComicsPresenterFactory(Provider<ComicService> apiProvider) {
    this.apiProvider = apiProvider;
  }


  @Override
  public ComicsPresenter get() {
    return create();
  }

  public ComicsPresenter create() {
    return new ComicsPresenter(apiProvider.get());
  }

  public static ComicsPresenter newInstance(ComicService api) {
    return new ComicsPresenter(api);
  }
}

/*
 * Dagger factory that builds a new ComicsPreviewPresenter on every get or create, with a
 * ComicService from the provider; newInstance builds one from a service passed in.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicsPreviewPresenterFactory implements Factory<ComicsPreviewPresenter> {
  private Provider<ComicService> apiProvider;

  public ComicsPreviewPresenterFactory(Provider<ComicService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ComicsPreviewPresenter get() {
    return create();
  }

  public ComicsPreviewPresenter create() {
    return new ComicsPreviewPresenter(apiProvider.get());
  }

  public static ComicsPreviewPresenter newInstance(ComicService api) {
    return new ComicsPreviewPresenter (api);
  }
}

/*
 * Dagger factory for ComicsSearchPresenter that shares its package to reach the package-private
 * constructor; each get builds a new presenter with the provider's current ComicService, and
 * newInstance takes a service directly.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicsSearchPresenterFactory implements Factory<ComicsSearchPresenter> {
  private Provider<ComicService> apiProvider;

  public ComicsSearchPresenterFactory(Provider<ComicService> apiProvider) {
    this.apiProvider = apiProvider;
  }


  @Override
  public ComicsSearchPresenter get() {
    return create();
  }

  public ComicsSearchPresenter create() {
    return new ComicsSearchPresenter(apiProvider.get());
  }

  public static ComicsSearchPresenter newInstance(ComicService api) {
    return new ComicsSearchPresenter(api);
  }
}

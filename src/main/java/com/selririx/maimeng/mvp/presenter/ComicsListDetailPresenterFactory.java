/*
 * Dagger factory for ComicsListDetailPresenter: get and create build a new presenter on each call,
 * using a ComicService taken from the provider at that moment, while newInstance takes the service
 * directly. It sits in the presenter's package because that constructor is package-private.
 */
package com.selririx.maimeng.mvp.presenter;

import com.selririx.maimeng.api.ComicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComicsListDetailPresenterFactory implements Factory<ComicsListDetailPresenter> {
  private Provider<ComicService> apiProvider;

  public ComicsListDetailPresenterFactory(Provider<ComicService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ComicsListDetailPresenter get() {
    return create();
  }

  public ComicsListDetailPresenter create() {
    return new ComicsListDetailPresenter (apiProvider.get());
  }

  public static ComicsListDetailPresenter newInstance(ComicService api) {
    return new ComicsListDetailPresenter (api);
  }
}

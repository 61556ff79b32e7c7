/*
 * Dagger members injector for SplashActivity. injectMembers sets the splashPresenter field from
 * the provider, so that field must stay non-private, and the activity must be injected before it
 * touches the presenter.
 */
package com.sytelio.wifihackprank.view.activity;

import com.sytelio.wifihackprank.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on every injection, so whether repeated calls share one presenter depends
    // on the provider's scope.
    instance.splashPresenter = splashPresenterProvider.get();
  }
}

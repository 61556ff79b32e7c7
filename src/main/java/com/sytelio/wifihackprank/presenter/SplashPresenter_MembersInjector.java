/*
 * Assigns a SplashPresenter's networkModel field from the provider this injector was created with.
 */
package com.sytelio.wifihackprank.presenter;

import com.sytelio.wifihackprank.model.NetworkModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<NetworkModel> networkModelProvider;

  public SplashPresenter_MembersInjector(Provider<NetworkModel> networkModelProvider) {
    assert networkModelProvider != null;
    this.networkModelProvider = networkModelProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<NetworkModel> networkModelProvider) {
    return new SplashPresenter_MembersInjector(networkModelProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkModel = networkModelProvider.get();
  }

}

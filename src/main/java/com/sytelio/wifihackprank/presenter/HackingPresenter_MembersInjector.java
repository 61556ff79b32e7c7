/*
 * Assigns a HackingPresenter's networkModel field from the provider this injector was created
 * with.
 */
package com.sytelio.wifihackprank.presenter;

import com.sytelio.wifihackprank.model.NetworkModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HackingPresenter_MembersInjector implements MembersInjector<HackingPresenter> {
  private final Provider<NetworkModel> networkModelProvider;

  public HackingPresenter_MembersInjector(Provider<NetworkModel> networkModelProvider) {
    assert networkModelProvider != null;
    this.networkModelProvider = networkModelProvider;
  }

  public static MembersInjector<HackingPresenter> create(
      Provider<NetworkModel> networkModelProvider) {
    return new HackingPresenter_MembersInjector(networkModelProvider);
  }

  @Override
  public void injectMembers(HackingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkModel = networkModelProvider.get();
  }

}

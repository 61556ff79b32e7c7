/*
 * Sets two fields on an already constructed WifiNWActivity: nwPresenter from one provider and
 * adapter from another, such as a factory that builds WifiAdapter from a Context.
 */
package com.sytelio.wifihackprank.view.activity;

import com.sytelio.wifihackprank.presenter.NetworkPresenter;
import com.sytelio.wifihackprank.view.WifiAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiNWActivity_MembersInjector implements MembersInjector<WifiNWActivity> {
  private final Provider<NetworkPresenter> nwPresenterProvider;

  private final Provider<WifiAdapter> adapterProvider;

  public WifiNWActivity_MembersInjector(
      Provider<NetworkPresenter> nwPresenterProvider, Provider<WifiAdapter> adapterProvider) {
    assert nwPresenterProvider != null;
    this.nwPresenterProvider = nwPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WifiNWActivity> create(
      Provider<NetworkPresenter> nwPresenterProvider, Provider<WifiAdapter> adapterProvider) {
    return new WifiNWActivity_MembersInjector(nwPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WifiNWActivity instance) {
    // A null activity is rejected before either provider is called, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first; if the adapter provider throws, nwPresenter stays assigned.
    instance.nwPresenter = nwPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

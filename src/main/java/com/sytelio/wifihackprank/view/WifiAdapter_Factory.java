/*
 * Builds WifiAdapter objects for Dagger: get takes a Context from contextProvider, constructs a
 * new adapter with it, then passes the adapter to the members injector so its injectable fields
 * are set before it is returned.
 */
package com.sytelio.wifihackprank.view;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WifiAdapter_Factory implements Factory<WifiAdapter> {
  private final MembersInjector<WifiAdapter> wifiAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public WifiAdapter_Factory(
      MembersInjector<WifiAdapter> wifiAdapterMembersInjector, Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is stored
    // here and fails at the first get call.
    assert wifiAdapterMembersInjector != null;
    this.wifiAdapterMembersInjector = wifiAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiAdapter get() {
    return MembersInjectors.injectMembers(
        wifiAdapterMembersInjector, new WifiAdapter(contextProvider.get()));
  }

  public static Factory<WifiAdapter> create(
      MembersInjector<WifiAdapter> wifiAdapterMembersInjector, Provider<Context> contextProvider) {
    return new WifiAdapter_Factory(wifiAdapterMembersInjector, contextProvider);
  }
}

/*
 * Produces NetworkModel instances by calling the no-argument constructor and then passing the
 * object through the members injector. The returned model already has its client and context
 * fields set.
 */
package com.sytelio.wifihackprank.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NetworkModel_Factory implements Factory<NetworkModel> {
  private final MembersInjector<NetworkModel> networkModelMembersInjector;

  public NetworkModel_Factory(MembersInjector<NetworkModel> networkModelMembersInjector) {
    assert networkModelMembersInjector != null;
    this.networkModelMembersInjector = networkModelMembersInjector;
  }

  @Override
  public NetworkModel get() {
    return MembersInjectors.injectMembers(
        networkModelMembersInjector, new NetworkModel());
  }

  public static Factory<NetworkModel> create(
      MembersInjector<NetworkModel> networkModelMembersInjector) {
    return new NetworkModel_Factory(networkModelMembersInjector);
  }
}

/*
 * Creates HackingPresenter instances with the no-argument constructor, then runs the members
 * injector on each one. The injector assigns the presenter's NetworkModel before the object is
 * returned.
 */
package com.sytelio.wifihackprank.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HackingPresenter_Factory implements Factory<HackingPresenter> {
  private final MembersInjector<HackingPresenter> hackingPresenterMembersInjector;

  public HackingPresenter_Factory(
      MembersInjector<HackingPresenter> hackingPresenterMembersInjector) {
    assert hackingPresenterMembersInjector != null;
    this.hackingPresenterMembersInjector = hackingPresenterMembersInjector;
  }

  @Override
  public HackingPresenter get() {
    return MembersInjectors.injectMembers(
        hackingPresenterMembersInjector, new HackingPresenter());
  }

  public static Factory<HackingPresenter> create(
      MembersInjector<HackingPresenter> hackingPresenterMembersInjector) {
    return new HackingPresenter_Factory(hackingPresenterMembersInjector);
  }

}

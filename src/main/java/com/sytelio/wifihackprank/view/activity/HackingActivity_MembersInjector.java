/*
 * Sets the hackingPresenter field of an existing HackingActivity from a presenter provider; the
 * field holds the provider's value only after injectMembers has run on that activity.
 */
package com.sytelio.wifihackprank.view.activity;

import com.sytelio.wifihackprank.presenter.HackingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HackingActivity_MembersInjector implements MembersInjector<HackingActivity> {
  private final Provider<HackingPresenter> hackingPresenterProvider;

  public HackingActivity_MembersInjector(Provider<HackingPresenter> hackingPresenterProvider) {
    assert hackingPresenterProvider != null;
    this.hackingPresenterProvider = hackingPresenterProvider;
  }

  public static MembersInjector<HackingActivity> create(
      Provider<HackingPresenter> hackingPresenterProvider) {
    return new HackingActivity_MembersInjector(hackingPresenterProvider);
  }

  @Override
  public void injectMembers(HackingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider given to the constructor.
    instance.hackingPresenter = hackingPresenterProvider.get();
  }
}

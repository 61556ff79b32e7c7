/*
 * One enum constant acts as a stateless factory that returns a new NetworkPresenter on each get().
 */
package com.sytelio.wifihackprank.presenter;

import dagger.internal.Factory;

public enum NetworkPresenter_Factory implements Factory<NetworkPresenter> {
  INSTANCE;

  @Override
  public NetworkPresenter get() {
    return new NetworkPresenter();
  }

  public static Factory<NetworkPresenter> create() {
    return INSTANCE;
  }
}

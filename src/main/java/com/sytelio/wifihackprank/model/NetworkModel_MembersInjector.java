/*
 * Fills a NetworkModel's okHttpClient and context fields from two providers. The component passes
 * its DoubleCheck-wrapped providers, so every model it builds shares one client and one context.
 */
package com.sytelio.wifihackprank.model;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModel_MembersInjector implements MembersInjector<NetworkModel> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Context> contextProvider;

  public NetworkModel_MembersInjector(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NetworkModel> create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new NetworkModel_MembersInjector(okHttpClientProvider, contextProvider);
  }

  @Override
  public void injectMembers(NetworkModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.okHttpClient = okHttpClientProvider.get();
    instance.context = contextProvider.get();
  }

}

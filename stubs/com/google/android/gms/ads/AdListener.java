// Stand-in for the ad service's listener (stubs/): callbacks that an ad calls on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(int errorCode) {}

  public void onAdClosed() {}
}

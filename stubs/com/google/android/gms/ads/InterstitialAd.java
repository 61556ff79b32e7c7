// Stand-in for the ad service's full-screen ad (stubs/). There is no ad network here: loadAd
// reports a failed load to the listener afterwards, posted on the main thread as the real service
// answers asynchronously, and show() of an ad that never loaded does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  /** The error code that a failed load reports: no ad network can be reached. */
  private static final int NETWORK_ERROR = 2;

  private String adUnitId;
  private AdListener adListener;

  public InterstitialAd(Context context) {}

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (adListener != null) {
          adListener.onAdFailedToLoad(NETWORK_ERROR);
        }
      }
    });
  }

  public void show() {}
}

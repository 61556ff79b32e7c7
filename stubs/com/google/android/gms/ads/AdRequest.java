// Stand-in for the ad service's request (stubs/): there is no ad network here, so a request carries
// nothing that any ad could use.
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}

// Stand-in for the mobile ads SDK's ad request (ad service, not available here).
package com.google.android.gms.ads;

public final class AdRequest {
  public static final int ERROR_CODE_INVALID_REQUEST = 1;

  private AdRequest() {
  }

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}

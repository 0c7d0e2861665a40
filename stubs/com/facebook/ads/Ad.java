// Stand-in for the Audience Network SDK's ad (ad service, not available here).
package com.facebook.ads;

public interface Ad {
}

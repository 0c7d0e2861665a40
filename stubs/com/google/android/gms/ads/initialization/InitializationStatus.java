// Stand-in for the mobile ads SDK's initialization status (ad service, not available here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

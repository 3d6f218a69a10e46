// Stand-in for AdMob's InitializationStatus (play-services-ads is not served here): no adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

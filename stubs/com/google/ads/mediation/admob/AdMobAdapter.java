// Stand-in for AdMob's AdMobAdapter (play-services-ads is not served here): only its class names the
// network extras of an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

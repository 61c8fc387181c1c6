package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial callbacks: the served SDK loads
 * its implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. Nothing is ever shown, so the display callbacks are never called.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}

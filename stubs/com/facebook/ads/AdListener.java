package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad callbacks: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. In this stand-in only {@link #onError(Ad, AdError)} is ever called.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}

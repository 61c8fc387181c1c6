package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's common ad type: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. Every ad in this stand-in answers each load with "no fill".
 */
public interface Ad {

    /**
     * Asks for an ad. The answer always comes later on the main looper, as
     * {@link AdListener#onError(Ad, AdError)} with {@link AdError#NO_FILL}.
     */
    void loadAd();
}

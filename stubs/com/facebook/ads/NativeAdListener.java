package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad callbacks: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. No media is ever downloaded, so {@link #onMediaDownloaded(Ad)} is
 * never called.
 */
public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}

package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's banner sizes: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. Banners never show anything, so a size is only a token.
 */
public final class AdSize {

    /** The full-width banner, 50 dp high. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}

package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's full-screen ad: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. Every load answers "no fill", so the ad is never loaded and never
 * shown.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        NoFill.post(this, () -> listener);
    }

    /** Always false: no load ever succeeds. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Does nothing, since nothing is ever loaded. */
    public void show() {
    }
}

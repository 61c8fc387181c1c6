package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's "ad choices" view: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. It is an empty layout.
 */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}

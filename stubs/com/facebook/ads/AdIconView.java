package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad icon: the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached. It is an empty view, usable from XML.
 */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

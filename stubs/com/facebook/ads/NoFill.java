package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Part of the stand-in for the Facebook Audience Network SDK (the served SDK loads its
 * implementation as Android dex at run time, which the JVM test host can't run, and the ad
 * service can't be reached): the shared "no fill" answer of every loadAd().
 */
final class NoFill {

    private NoFill() {
    }

    /**
     * Posts the no-fill answer for {@code ad} to the main looper. The listener is looked up when
     * the post runs, not now, so a listener set right after loadAd() still gets the answer.
     */
    static void post(Ad ad, Supplier<? extends AdListener> currentListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = currentListener.get();
            if (listener != null) {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}

/*
 * Static helpers that report a book read to the backend and manage Facebook Audience Network ads.
 * addCountReadBook sends a "read" action with the book id through RequestManager, logging success
 * and toasting any error message. initInterstitialAdFB must run before showInterstitialAdFB, which
 * uses the interstitial it builds; showing either displays an already loaded ad or starts a load,
 * and the listener shows the ad as soon as loading completes. addBanner builds a new banner, adds
 * it to the given layout and loads it, logging each ad event.
 */
package com.privaria.ebook.configs;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.privaria.ebook.R;
import com.privaria.ebook.modelmanager.RequestManager;
import com.privaria.ebook.network.ApiManager;
import com.privaria.ebook.network.ApiResponse;
import com.privaria.ebook.util.AppUtil;

public class GlobalFunction {
    public static int COUNT_PAGE = 20;
    public static InterstitialAd mInterstitialAd;
    public static int TIME_DELAY = 300000;
    /**
     * Set by initInterstitialAdFB and shared with showInterstitialAdFB; null until init runs.
     */
    private static InterstitialAd interstitialAd;
    private static AdView adView;
    public static void addCountReadBook(final Context context, String IdBook) {
        RequestManager.countReadBook(context, "read", IdBook, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.d("Add Count", "Add count readbook success");
            }

            @Override
            public void onError(String message) {
                // The failure message from the request is shown to the user as a short toast
                // through the captured context.
                AppUtil.showToast(context, message);
            }
        });
    }

    public static void initInterstitialAdFB(final Context context) {
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.facebook_admob_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("error", "onInterstitialDismissed");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                String message = adError.getErrorMessage();
                Log.e("error",message);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Displaying on load means any loadAd call, including the one from
                // showInterstitialAdFB, ends in the ad appearing.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
    }

    public static void initInterstitialAdmob(final Context context) {

    }

    public static void showInterstitialAdFB() {
        // Not yet loaded: start a load instead, and onAdLoaded shows the ad once it arrives, so it
        // may appear some time after this call.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd();
        }
    }
    public static void showInterstitialAdmob() {

    }
    public static void addBanner(final Context context, AdView mAdView, LinearLayout layout) {
        // A new Facebook banner is created and added; mAdView is not used
        AdView bannerView = new AdView(context, context.getResources().getString(R.string.facebook_admob_banner), AdSize.BANNER_HEIGHT_50);
        // The new banner, 50dp high from AdSize.BANNER_HEIGHT_50, is added after the layout's
        // existing children.
        layout.addView(bannerView);
        bannerView.loadAd();
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Failures are only logged; the empty banner view stays in the layout.
                Log.e("adview", "onError:"+adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("adview", "onAdLoaded:");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("adview", "onAdClicked:");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("adview", "onLoggingImpression:");
            }
        });
    }
}

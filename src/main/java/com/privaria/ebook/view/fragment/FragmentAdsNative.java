/*
 * Loads one native ad and, once the SDK reports it loaded, builds the ad's layout inside the
 * native_ad_container of the fragment's layout. initView stores the root view in a field and then
 * starts loadNativeAd. The listener's onAdLoaded is the only path into inflateAd, which looks
 * views up in that stored root, so the root must be stored before loading begins. The nativeAd
 * field is shared between the request and the callback, which compares against it to ignore ads
 * from an earlier request.
 */
package com.privaria.ebook.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdsNative extends BaseFragment {

    private final String TAG = FragmentAdsNative.class.getSimpleName();

    /**
     * Root view passed to initView; inflateAd finds both the ad container and the AdChoices
     * container in it.
     */
    private View view;
    /**
     * Ad of the latest request; loadNativeAd replaces it on every call, and onAdLoaded renders
     * only the ad that is this same object.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;


    /**
     * Attaches an empty argument bundle, since the fragment takes no parameters.
     */
    public static FragmentAdsNative newInstance() {
        Bundle args = new Bundle();
        FragmentAdsNative fragment = new FragmentAdsNative();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        // inflateAd expects this layout to contain native_ad_container and ad_choices_container.
        return R.layout.layout_admob_native;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view) {
        this.view = view;

        // Instantiate a NativeAd object.
        loadNativeAd();

    }

    private void loadNativeAd(){
        // The placement id comes from a string resource, and self serves as the Context.
        nativeAd = new NativeAd(self, getString(R.string.facebook_admob_native));

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Only inflate the ad that belongs to the current request
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };
        // The listener is attached before loadAd so that the load result and later events reach
        // it.
        nativeAd.setAdListener(nativeAdListener);

        // Request an ad
        nativeAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier view registration of this ad before the new layout is registered
        // below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(self);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.layout_native_ads_child, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        // The options view is tied to both the ad and its layout; the container is emptied first
        // so it holds only this one view.
        AdOptionsView adOptionsView = new AdOptionsView(self, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable; the body, social
        // context and sponsored label are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void getData() {

    }
}

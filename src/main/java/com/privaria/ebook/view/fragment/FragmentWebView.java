package com.privaria.ebook.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.privaria.ebook.R;
import com.privaria.ebook.base.view.BaseFragment;

/**
 * Shows a fixed help page in a WebView, with a banner ad below it.
 */
public class FragmentWebView extends BaseFragment {

    ProgressBar progressBar;
    AdView adView;

    public static FragmentWebView newInstance() {

        Bundle args = new Bundle();
        FragmentWebView fragment = new FragmentWebView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.webview_fragment;
    }

    @Override
    protected void init() {
    }

    WebView webView;

    @Override
    protected void initView(View v) {
        webView = (WebView) v.findViewById(R.id.webview);
        progressBar = (ProgressBar) v.findViewById(R.id.progress);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading starts before initWebView attaches the clients, so the progress bar may miss the
        // first page start.
        webView.loadUrl("https://support.office.com/en-us/access.html");
        webView.setHorizontalScrollBarEnabled(false);

        initWebView();

        // The banner is built in code and added to the layout's banner_container, then asked to
        // load an ad.
        adView = new AdView(getActivity(), getString(R.string.facebook_admob_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) v.findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    private void initWebView() {

        webView.setWebChromeClient(new MyWebChromeClient(getActivity()));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // The progress bar is hidden both on finish and on error, so a failed load does
                // not leave it spinning.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Clears the cache and history each time the view is built, so the back history starts
        // empty.
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);

    }

    @Override
    protected void getData() {


    }

    private class MyWebChromeClient extends WebChromeClient {

        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }

    }

}

package com.google.android.gms.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stand-in for the ads SDK's native ad loader: no network; an ad loads at once. */
public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public AdLoader(String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Calls back synchronously; the SDK loads asynchronously.
        listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Test native ad"));
    }
}

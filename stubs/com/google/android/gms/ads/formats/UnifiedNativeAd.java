package com.google.android.gms.ads.formats;

/** Stand-in for the ads SDK's native ad. */
public class UnifiedNativeAd {
    private final String headline;

    /**
     * Public constructor here; the SDK's class is abstract.
     */
    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Stand-in for the listener that receives a loaded native ad. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}

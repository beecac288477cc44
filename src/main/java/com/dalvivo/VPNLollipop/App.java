/*
 * Application.onCreate runs before any activity, so the ad load starts as early as it can. It does
 * not block: NativeAdStore stays empty until the listener runs, and stays empty for good if no ad
 * is loaded.
 */
package com.dalvivo.VPNLollipop;

import android.app.Application;

import com.dalvivo.VPNLollipop.util.NativeAdStore;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads one native ad at start and keeps it in NativeAdStore, where Start and the disconnect
 * dialog find it.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AdLoader(getString(R.string.Admob_native_id), new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                NativeAdStore.setNativeAd(ad);
            }
        }).loadAd(new AdRequest.Builder().build());
    }
}

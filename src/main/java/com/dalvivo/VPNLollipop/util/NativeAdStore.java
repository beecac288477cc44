/*
 * One static field serves the whole process: setNativeAd replaces any earlier ad, null empties the
 * store, and hasNativeAd is a null check on what getNativeAd returns.
 */
package com.dalvivo.VPNLollipop.util;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Holds the one native ad that App loads at start, for Start and the disconnect dialog to show.
 */
public class NativeAdStore {
    private static UnifiedNativeAd nativeAd;

    public static boolean hasNativeAd() {
        return nativeAd != null;
    }

    public static UnifiedNativeAd getNativeAd() {
        return nativeAd;
    }

    public static void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}

package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner size, in dp. */
public class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner size for a width in dp: 50 dp high. */
    public static AdSize a(Context context, int width) {
        // Fixed 50 dp; the SDK's height varies.
        return new AdSize(width, 50);
    }
}

package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Stand-in for the ads SDK's interstitial: an ad loads at once and shows as a plain dialog. */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // A missing unit ID just stays unloaded; the SDK throws.
        loaded = adUnitId != null;
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up. */
    public void c() {
        loaded = false;
        // Plain dialog, not the SDK's full-screen ad.
        TextView view = new TextView(context);
        view.setText("Test interstitial ad");
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
    }
}

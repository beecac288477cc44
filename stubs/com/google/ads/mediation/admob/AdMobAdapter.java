package com.google.ads.mediation.admob;

/** Stand-in for the ads SDK's AdMob adapter, the key class of an ad request's network extras. */
public final class AdMobAdapter {
}

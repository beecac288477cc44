/*
 * Mutable public statics with no locking; tests assign redirectFlag directly and set it back to
 * "0" afterwards.
 */
package com.dalvivo.VPNLollipop.config;

/**
 * Settings that Start reads at launch. Only a redirectFlag of exactly "1" sends the user to
 * redirectUrl.
 */
public class AppConfig {
    public static String redirectFlag = "0";
    public static String redirectUrl = "https://play.google.com/store/apps/details?id=com.dalvivo.VPNLollipop";
}

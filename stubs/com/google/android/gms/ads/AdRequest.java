package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ads SDK's ad request. No network is asked, so it carries nothing. */
public class AdRequest {
    public static class Builder {
        /** Adds extras for an ad network adapter. */
        public Builder a(Class<?> adapterClass, Bundle extras) {
            // Ignores the extras, which the SDK's builder stores.
            return this;
        }

        /** Adds a test device. */
        public Builder b(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

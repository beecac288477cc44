/*
 * Each UIActivity hook is answered by one HydraSdk call, and the answers come back through
 * UIActivity's show and refresh methods. A connect goes like this: connectVpn reads the stored
 * country, asks the SDK to connect and redraws at once. When the SDK answers, the server address
 * is shown and the status refresh starts. Connect and disconnect errors become toasts; traffic
 * errors are dropped.
 */
package com.dalvivo.VPNLollipop.activity;

import android.content.Context;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.j0.b_2;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

/**
 * The VPN screen. It fills UIActivity's abstract methods through HydraSdk and connects to the
 * country picked in Servers, "sg" (the default flag's) until one is picked.
 */
public class MainActivity extends UIActivity {

    @Override
    protected void fetchCountryCode(final b_2<String> callback) {
        // The country of the connection; "" while there is none.
        callback.a(HydraSdk.c());
    }

    @Override
    protected void checkVpnActive(final b_2<Boolean> callback) {
        // Only CONNECTED counts as active, so a connection still being set up reads as not active.
        HydraSdk.d(new b_2<VPNState>() {
            @Override
            public void a(HydraException e) {
                callback.a(e);
            }

            @Override
            public void a(VPNState state) {
                callback.a(state == VPNState.CONNECTED);
            }
        });
    }

    @Override
    protected void refreshTraffic() {
        // The byte counts go to showSpeeds at once. The remaining traffic arrives later through a
        // callback, and an error there updates nothing.
        long[] bytes = HydraSdk.f();
        showSpeeds(bytes[0], bytes[1]);
        HydraSdk.g(new b_2<RemainingTraffic>() {
            @Override
            public void a(HydraException e) {
            }

            @Override
            public void a(RemainingTraffic remainingTraffic) {
                showTraffic(remainingTraffic);
            }
        });
    }

    @Override
    protected void onChooserOpened() {
        // Servers stores the pick, and connectVpn reads it; nothing is to be done here.
    }

    @Override
    protected void connectVpn() {
        // The country is read again on every connect, so a pick made in Servers takes effect on
        // the next connect only.
        String country = getSharedPreferences(Servers.PREFS, Context.MODE_PRIVATE).getString(Servers.COUNTRY, "sg");
        HydraSdk.a(country, new b_2<String>() {
            @Override
            public void a(HydraException e) {
                showToast(e.getMessage());
            }

            @Override
            public void a(String serverIp) {
                // The refresh starts only on a successful answer, so a failed connect leaves none
                // running.
                showServerIp(serverIp);
                startStatusRefresh();
            }
        });
        // Redraws so that Connecting and the progress bar show.
        refreshState();
    }

    @Override
    protected void disconnectVpn() {
        HydraSdk.b(new b_2<VPNState>() {
            @Override
            public void a(HydraException e) {
                showToast(e.getMessage());
            }

            @Override
            public void a(VPNState state) {
                // Stops the refresh loop and redraws, so the screen shows Disconnected.
                stopStatusRefresh();
            }
        });
    }
}

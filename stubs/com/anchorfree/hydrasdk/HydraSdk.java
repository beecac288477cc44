package com.anchorfree.hydrasdk;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.j0.b_2;
import com.anchorfree.hydrasdk.vpnservice.VPNState;

import java.net.InetAddress;
import java.util.Arrays;

/**
 * Stand-in for the VPN SDK, which this machine can't have. It keeps the connection's state in the
 * app's process; its servers are this machine, and the traffic it reports is the device's total
 * since the connection started, which is what a full tunnel carries.
 */
public final class HydraSdk {
    /**
     * The list is fixed here, whereas the VPN SDK gets its countries from its servers.
     */
    private static final String[] COUNTRIES = {"sg", "us", "de", "nl", "jp"};
    private static final long PLAN_LIMIT = 1024L * 1024 * 1024;
    private static VPNState state = VPNState.IDLE;
    private static String country = "";
    private static long rxStart, txStart;

    private HydraSdk() {
    }

    public static void d(b_2<VPNState> callback) {
        callback.a(state);
    }

    /** Connects to a served country; a later turn of the main looper answers the server's address. */
    public static void a(String countryCode, final b_2<String> callback) {
        if (!Arrays.asList(COUNTRIES).contains(countryCode.toLowerCase())) {
            callback.a(new HydraException("Country '" + countryCode + "' is not served"));
            return;
        }
        state = VPNState.CONNECTING_VPN;
        country = countryCode;
        rxStart = TrafficStats.getTotalRxBytes();
        txStart = TrafficStats.getTotalTxBytes();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (state != VPNState.CONNECTING_VPN) {
                    return;
                }
                state = VPNState.CONNECTED;
                callback.a(InetAddress.getLoopbackAddress().getHostAddress());
            }
        });
    }

    /** Disconnects and answers the new state. */
    public static void b(b_2<VPNState> callback) {
        state = VPNState.IDLE;
        country = "";
        callback.a(state);
    }

    /** The country of the connection, "" when there is none. */
    public static String c() {
        return country;
    }

    /** The country codes that the servers serve. */
    public static String[] e() {
        return COUNTRIES.clone();
    }

    /** Bytes received and sent since the connection started, 0 and 0 while idle. */
    public static long[] f() {
        if (state == VPNState.IDLE) {
            return new long[]{0, 0};
        }
        return new long[]{TrafficStats.getTotalRxBytes() - rxStart, TrafficStats.getTotalTxBytes() - txStart};
    }

    /** The session's traffic against the plan's limit. */
    public static void g(b_2<RemainingTraffic> callback) {
        // Traffic is computed locally against a fixed 1 GiB; the VPN SDK gets the remaining
        // traffic from its servers.
        long[] bytes = f();
        callback.a(new RemainingTraffic(bytes[0] + bytes[1], PLAN_LIMIT));
    }
}

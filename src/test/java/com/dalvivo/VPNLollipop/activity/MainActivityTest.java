/*
 * Each test drives MainActivity with clicks and then step, so that answers and redraws posted to
 * the main looper have run before it checks the screen's text, flag resource, toasts or dialogs.
 * Delayed work, such as the 10 s status refresh and the timer, is reached by moving SystemClock
 * forward. Robolectric resets toasts, dialogs and preferences for each test.
 */
package com.dalvivo.VPNLollipop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.j0.b_2;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.dalvivo.VPNLollipop.R;
import com.dalvivo.VPNLollipop.util.NativeAdStore;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.net.InetAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for every test, so each test starts with a new MainActivity
     * already created, started and resumed.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @After
    public void disconnect() {
        // HydraSdk's state is static: each test starts idle. Called directly, as a test may destroy the activity.
        HydraSdk.b(new b_2<VPNState>() {
            @Override
            public void a(VPNState state) {
            }

            @Override
            public void a(HydraException e) {
            }
        });
    }

    /** Runs a bounded number of main looper tasks: the connected timer re-posts itself forever. */
    private static void step() {
        // The count is fixed rather than draining the queue: tasks still pending wait for the next
        // step, which is why tests step again after moving the clock.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        step();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int flag() {
        // getCreatedFromResId gives the drawable resource the flag image was made from, for
        // comparison with ids such as R.drawable.sg.
        return shadowOf(activity.country_flag.getDrawable()).getCreatedFromResId();
    }

    /** Steps the looper until Glide has drawn the red disconnect icon, for at most about 10 s. */
    private boolean showsDisconnectIcon() throws InterruptedException {
        // Glide decodes on its own threads and delivers on the main looper, so each round runs one
        // main task and then sleeps in real time to give that work a chance to finish.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Drawable icon = activity.connectBtnImageView.getDrawable();
            if (icon instanceof BitmapDrawable) {
                // One pixel decides: red above green at (5, 5) counts as the red icon, so that
                // pixel must be coloured in the disconnect icon.
                int pixel = ((BitmapDrawable) icon).getBitmap().getPixel(5, 5);
                if (Color.red(pixel) > Color.green(pixel)) return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    private int interstitialsShown() {
        // Every shown dialog that is not an AlertDialog counts as an interstitial, since the
        // disconnect dialog and the consent form are AlertDialogs. getShownDialogs also keeps
        // dialogs already dismissed.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof AlertDialog)) count++;
        }
        return count;
    }

    private AlertDialog clickConnectWhileConnected() {
        // This is only valid once connected: then the connect button opens the disconnect dialog
        // instead of connecting, and that dialog is the latest AlertDialog.
        click(R.id.connect_btn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void opensWithBoundViewsToolbarAndBanner() {
        // assertSame shows that the fields UIActivity binds point at the very views of the layout.
        assertSame(activity.findViewById(R.id.connection_state), activity.connectionStateTextView);
        assertSame(activity.findViewById(R.id.toolbar), activity.toolbar);
        assertNotNull(activity.getSupportActionBar());
        AdView banner = (AdView) ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getMinimumWidth());
        assertFalse(banner.getText().toString().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void connectShowsConnectingThenConnected() throws InterruptedException {
        // There is no step here, so the posted connect answer has not run yet and the screen must
        // still show Connecting.
        activity.findViewById(R.id.connect_btn).performClick();
        assertEquals("Connecting", text(R.id.connection_state));
        assertEquals(View.VISIBLE, activity.connectionProgressBar.getVisibility());
        step();
        assertEquals("Connected", text(R.id.connection_state));
        assertEquals(View.GONE, activity.connectionProgressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.timerTextView.getVisibility());
        assertTrue(text(R.id.tv_timer).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertEquals(1, interstitialsShown());
        assertEquals("Singapore", text(R.id.selected_server));
        assertEquals(R.drawable.sg, flag());
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), text(R.id.server_ip));
        assertTrue(showsDisconnectIcon());
    }

    @Test
    public void disconnectDialogCancelsOrDisconnectsAndRearmsTheToast() {
        click(R.id.connect_btn);
        AlertDialog dialog = clickConnectWhileConnected();
        // The dialog shows the headline of the stored native ad, so this test needs an ad in
        // NativeAdStore. With none, getNativeAd() is null and this line throws.
        assertEquals(NativeAdStore.getNativeAd().getHeadline(), ((TextView) dialog.findViewById(R.id.native_view)).getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Connected", text(R.id.connection_state));

        clickConnectWhileConnected().findViewById(R.id.disconnect_button).performClick();
        step();
        assertEquals("VPN Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(R.id.connection_state));
        // After disconnect every field is reset: speeds to 0 B, the address to its default text
        // and the server label to "Select country". The flag stays on sg.
        assertEquals("0 B", text(R.id.downloading_speed));
        assertEquals("0 B", text(R.id.uploading_speed));
        assertEquals(activity.getString(R.string.default_server_ip_text), text(R.id.server_ip));
        assertEquals("Select country", text(R.id.selected_server));
        assertEquals(R.drawable.sg, flag());

        int toasts = ShadowToast.shownToastCount();
        // The clock is moved 5 s ahead before reconnecting, and exactly one more toast, the
        // Connected one, is then expected.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        click(R.id.connect_btn);
        step();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        // The interstitial shows on the first Connected redraw of the activity only.
        assertEquals(1, interstitialsShown());
        // The timer counts from this connection, and stops with the activity.
        assertEquals("00:00:00", text(R.id.tv_timer));
        // With the activity destroyed and the clock moved on, a timer still ticking would change
        // the text from 00:00:00.
        controller.pause().stop().destroy();
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5000);
        step();
        assertEquals("00:00:00", text(R.id.tv_timer));
    }

    @Test
    public void statusRefreshRunsEveryTenSecondsWhileResumed() {
        click(R.id.connect_btn);
        controller.pause();
        // 2048 bytes arrive while paused and the 10 s refresh comes due, yet the download field
        // stays 0 B: no refresh runs while paused.
        ShadowTrafficStats.setTotalRxBytes(2048);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10000);
        step();
        assertEquals("0 B", text(R.id.downloading_speed));

        controller.resume();
        // Resume refreshes at once, showing 2048 bytes as "2.0 KiB". The 4096 set next shows only
        // after another 10 s.
        step();
        assertEquals("2.0 KiB", text(R.id.downloading_speed));
        ShadowTrafficStats.setTotalRxBytes(4096);
        step();
        assertEquals("2.0 KiB", text(R.id.downloading_speed));
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10000);
        step();
        assertEquals("4.0 KiB", text(R.id.downloading_speed));
    }

    @Test
    public void trafficShowsTheSessionsBytes() {
        // The counters stand at 1000 before the connect, so only bytes counted after it show: 1536
        // is exactly 1.5 KiB, and 512 is below 1024 so it stays "512 B".
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        click(R.id.connect_btn);
        ShadowTrafficStats.setTotalRxBytes(1000 + 1536);
        ShadowTrafficStats.setTotalTxBytes(1000 + 512);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 10000);
        step();
        assertEquals("1.5 KiB", text(R.id.downloading_speed));
        assertEquals("512 B", text(R.id.uploading_speed));
    }

    @Test
    public void serverChooserPickIsTheCountryConnectedAndShown() {
        click(R.id.optimal_server_btn);
        Servers servers = Robolectric.buildActivity(Servers.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) ((ViewGroup) servers.findViewById(android.R.id.content)).getChildAt(0);
        // The row index is the code's index in HydraSdk.e(), since Servers lists the codes in that
        // order.
        int germany = Arrays.asList(HydraSdk.e()).indexOf("de");
        list.performItemClick(list.getChildAt(germany), germany, germany);
        assertTrue(servers.isFinishing());

        click(R.id.connect_btn);
        assertEquals("de", HydraSdk.c());
        assertEquals("Germany", text(R.id.selected_server));
        assertEquals(R.drawable.de, flag());
    }

    @Test
    public void aboutMenuItemOpensAboutUs() {
        shadowOf(activity).clickMenuItem(R.id.action_glob);
        assertEquals(AboutUs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vpnErrorIsToastedAndStaysDisconnected() {
        // A code the SDK does not serve makes the connect fail. The error message becomes the
        // toast word for word, and the state never leaves Disconnected.
        activity.getSharedPreferences(Servers.PREFS, Context.MODE_PRIVATE).edit().putString(Servers.COUNTRY, "xx").apply();
        click(R.id.connect_btn);
        assertEquals("Country 'xx' is not served", ShadowToast.getTextOfLatestToast());
        assertEquals("Disconnected", text(R.id.connection_state));
    }
}

/*
 * Each test builds a new Start with start(), which resumes it and then idles the main looper, and
 * checks what Start shows or which intent it starts. Intents are read with getNextStartedActivity,
 * so nothing is really launched. The mail tests register fake apps for the text/plain ACTION_SEND
 * intent with the shadow package manager before pressing the improvement button.
 */
package com.dalvivo.VPNLollipop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvivo.VPNLollipop.R;
import com.dalvivo.VPNLollipop.config.AppConfig;
import com.dalvivo.VPNLollipop.util.NativeAdStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void resetConfig() {
        // redirectFlag is static, so without this reset a value set by one test would reach Start
        // in later tests.
        AppConfig.redirectFlag = "0";
    }

    private static Start start() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // idle runs every task already due, so anything Start posted while being created has run
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    @Test
    public void opensFullScreenWithTheStoredNativeAd() {
        Start start = start();
        // FLAG_FULLSCREEN is one bit of the window flags, so it is tested with a mask.
        assertTrue((start.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(NativeAdStore.getNativeAd().getHeadline(), ((TextView) start.findViewById(R.id.native_view)).getText().toString());
    }

    @Test
    public void startButtonOpensTheVpnScreen() {
        Start start = start();
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheExactFlagOneRedirects() {
        // "01" would equal 1 as a number but is not the string "1", so Start must stay open and
        // not finish.
        AppConfig.redirectFlag = "01";
        assertFalse(start().isFinishing());
        AppConfig.redirectFlag = "1";
        Start start = start();
        Intent redirect = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals(AppConfig.redirectUrl, redirect.getDataString());
        assertTrue(start.isFinishing());
    }

    @Test
    public void consentFormShowsWhileRequiredAndOnlyOnce() {
        start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // The dismissal ran its listener on idle. The shown-dialog count, which keeps dismissed
        // dialogs, is still 1, so no second form appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Consent is had now, so a new launch shows no form.
        start();
        // The consent status is kept in preferences, which last for the whole test, so this second
        // Start finds consent already given and shows nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static AlertDialog rateDialog(Start start) {
        // onBackPressed opens the rate dialog; the title check fails if it is any other dialog.
        start.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void addMailApp(Start start, String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        // Each call appends one more app that answers the text/plain share intent, in call order.
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    private static Intent clickImprovement(Start start) {
        rateDialog(start).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void improvementMailsThePackageNameToTheLastGmailApp() {
        Start start = start();
        addMailApp(start, "com.google.android.gm", "com.google.android.gm.ComposeActivity");
        addMailApp(start, "org.mail", "org.mail.GmailCompose");
        addMailApp(start, "org.other", "org.other.Compose");
        // Only org.mail.GmailCompose has "Gmail" in its activity name, and it is the expected pick
        // even though com.google.android.gm was registered first.
        Intent mail = clickImprovement(start);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertEquals(start.getPackageName(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("org.mail.GmailCompose", mail.getComponent().getClassName());
    }

    @Test
    public void improvementWithoutGmailStaysImplicit() {
        Start start = start();
        addMailApp(start, "org.other", "org.other.Compose");
        // With no match the intent has no component, so the system chooses the app.
        assertNull(clickImprovement(start).getComponent());
    }

    @Test
    public void rateOpensTheStorePage() {
        Start start = start();
        rateDialog(start).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvivo.VPNLollipop", store.getDataString());
    }
}

/*
 * Base activity for the VPN main screen, with the VPN work left to subclasses through six abstract
 * methods. refreshState asks HydraSdk for the current VPNState, stores it in vpnState and redraws
 * the controls for that state, then asks fetchCountryCode for the flag and country label. While
 * the screen is resumed and checkVpnActive reports an active VPN, statusRefreshTask repeats
 * refreshState and refreshTraffic every 10 seconds. The main thread, the progress thread and the
 * timer task all share vpnState, connectProgress and the timer fields. onCreate also loads an
 * interstitial and an adaptive banner ad.
 */
package com.dalvivo.VPNLollipop.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.j0.b_2;
import com.anchorfree.hydrasdk.vpnservice.VPNState;
import com.dalvivo.VPNLollipop.R;
import com.dalvivo.VPNLollipop.util.Converter;
import com.dalvivo.VPNLollipop.util.NativeAdStore;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.BSNative;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public abstract class UIActivity extends AppCompatActivity implements c.c.b.b.x.a_2 {
    /**
     * Takes the simple name of MainActivity, not of this class.
     */
    protected static final String TAG = MainActivity.class.getSimpleName();
    protected Toolbar toolbar;
    TextView uploading_speed_textview;
    LinearLayout currentServerBtn;
    ImageView country_flag;
    TextView selectedServerTextView;
    TextView downloading_speed_textview;
    TextView server_ip;
    TextView timerTextView;
    ImageView connectBtnImageView;
    TextView connectionStateTextView;
    ProgressBar connectionProgressBar;
    /**
     * Starts out null. While it is null, updateConnectButton matches no branch and the progress
     * loop does not run.
     */
    VPNState vpnState;
    private FrameLayout adContainer;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    /**
     * Counts CONNECTED refreshes, so the interstitial happens at most once per activity instance.
     */
    private int sessionCount = 0;
    /**
     * The progress thread increments it and a posted UI runnable reads it later, so the bar shows
     * whatever value the counter holds when the runnable runs.
     */
    int connectProgress = 0;
    private Thread progressThread;
    /**
     * Created on the thread that builds the activity, which is the main thread, so posts from the
     * progress thread run on the UI thread.
     */
    Handler uiHandler = new Handler();
    private Handler timerHandler = new Handler();
    /** 0 while the timer is stopped; the IDLE redraw stops it, so each connection counts from 0. */
    private long timerStartTime = 0;
    /**
     * elapsedTime is the time since timerStartTime, and totalTime adds accumulatedTime to it. This
     * class only reads accumulatedTime, which stays at 0 here.
     */
    long elapsedTime = 0;
    long accumulatedTime = 0;
    long totalTime = 0;
    /**
     * Stays true until a CONNECTED redraw shows the "Connected" toast. The disconnect button sets
     * it again so that the next connection shows the toast once more.
     */
    boolean connectedToastPending = true;
    /**
     * Bound to the main looper; it carries the statusRefreshTask chain.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Turns the screen width in pixels into density-independent pixels, dropping the fraction. For
     * example, 1080 px at density 2.625 gives 411.43, which becomes 411, and that width goes to
     * AdSize.a with this activity.
     */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.a(this, adWidth);
    }

    /**
     * bannerAdView must already exist and have its unit id set, as onCreate arranges before it
     * calls this.
     */
    private void loadBannerAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Optionally populate the ad request builder.
        adRequestBuilder.b("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adRequestBuilder.build();

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = adSize();

        // Set the ad size on the AdView.
        bannerAdView.setAdSize(adSize);

        // Start loading the ad.
        bannerAdView.loadAd(adRequest);
    }

    /**
     * The used and limit values are formatted only when the traffic is not unlimited.
     */
    protected void showTraffic(RemainingTraffic remainingTraffic) {
        if (!remainingTraffic.isUnlimited()) {
            String usedTraffic = Converter.formatMegabytes(remainingTraffic.getTrafficUsed()) + "Mb";
            String totalTraffic = Converter.formatMegabytes(remainingTraffic.getTrafficLimit()) + "Mb";
        }

    }

    protected abstract void fetchCountryCode(final b_2<String> callback);

    protected void showServerIp(String ip) {
        server_ip.setText(ip);
    }

    /**
     * down and up are byte counts. Each is formatted by Converter.formatBytes with false and goes
     * to its own text view, upload to upload and download to download.
     */
    protected void showSpeeds(long down, long up) {
        String downString = Converter.formatBytes(down, false);
        String upString = Converter.formatBytes(up, false);
        uploading_speed_textview.setText(upString);
        downloading_speed_textview.setText(downString);
    }

    protected abstract void checkVpnActive(final b_2<Boolean> callback);

    protected void showToast(String message) {
        Toast.makeText(UIActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    protected abstract void refreshTraffic();

    protected abstract void onChooserOpened();

    /**
     * Asks the subclass whether the VPN is active. If it is, the disconnect dialog opens; if not,
     * the screen is redrawn and connectVpn runs. On error, the empty-string concatenation turns a
     * null message into the text "null" for the toast.
     */
    public void onConnectBtnClick(View view) {
        checkVpnActive(new b_2<Boolean>() {
            @Override
            public void a(final HydraException e) {
                Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void a(Boolean active) {
                if (active) {
                    showDisconnectDialog();
                } else {
                    refreshState();
                    connectVpn();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView so the binder finds the views. It assigns toolbar, which
        // setSupportActionBar uses at the end of this method.
        ButterKnife.bind(this);

        // InterstitialAd 로 로드하세요.
        interstitialAd = new InterstitialAd(this);

        // Set the interstitial ad unit ID
        interstitialAd.setAdUnitId(getString(R.string.Admob_intertesial_id));

        // Load an ad into the InterstitialAd
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // 모든 광고를 수용하려면 Framelayout을 사용합니다.
        // initialize the BannerView
        adContainer = findViewById(R.id.ad_view_container);

        // create the banner AdView
        bannerAdView = new AdView(UIActivity.this);
        // The unit id is set before the view goes into the container, and loadBannerAd then sizes
        // the view and loads it.
        bannerAdView.setAdUnitId(getString(R.string.Admob_banner_id));
        adContainer.addView(bannerAdView);
        loadBannerAd();
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only action_glob is handled here, opening AboutUs; every other item goes to the
        // superclass.
        if (id == R.id.action_glob) {
            startActivity(new Intent(this, AboutUs.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes any queued refresh and then redraws once. onResume restarts polling only if the
        // subclass reports the VPN as active.
        stopStatusRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkVpnActive(new b_2<Boolean>() {
            @Override
            public void a(HydraException e) {
            }

            @Override
            public void a(Boolean active) {
                if (active)
                    startStatusRefresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the timer task, which otherwise keeps posting itself. statusRefreshTask was
        // already removed in onPause.
        timerHandler.removeCallbacks(timerTask);
    }

    public void onServerChooserClick(View view) {
        startActivity(new Intent(this, Servers.class));
        onChooserOpened();
    }

    protected abstract void connectVpn();

    /**
     * Builds the disconnect dialog from its own layout, showing the stored native ad if there is
     * one. Cancel only dismisses the dialog; disconnect calls the subclass, arms the connected
     * toast again and shows its toast before dismissing.
     */
    protected void showDisconnectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(UIActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.vpn_disconnection_dialiog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        BSNative nativeView = dialogView.findViewById(R.id.native_view);
        if (NativeAdStore.hasNativeAd()) {
            nativeView.setNativeAd(NativeAdStore.getNativeAd());
        }


        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView disconnectButton = dialogView.findViewById(R.id.disconnect_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        disconnectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                disconnectVpn();
                connectedToastPending = true;
                d.a.a.d_2.a(UIActivity.this, "VPN Disconnected", Toast.LENGTH_SHORT).show();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    protected abstract void disconnectVpn();

    protected void hideProgress() {
        connectionProgressBar.setVisibility(View.GONE);
        connectionStateTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every CONNECTED redraw, which means every 10 seconds while polling. sessionCount
     * goes up even when interstitialAd.b() is false, so an ad that is not ready at the first
     * CONNECTED redraw is not shown later by this instance.
     */
    protected void showInterstitialAd() {
        if (sessionCount == 0) {
            if (interstitialAd.b()) {
                interstitialAd.c();
            }
        }
        sessionCount++;
    }

    /**
     * IDLE loads the connect icon. CONNECTING_VPN and CONNECTING_CREDENTIALS hide the image.
     * CONNECTED loads the disconnect icon, shows it and shows the pending toast once. Any other
     * state leaves the button unchanged.
     */
    protected void updateConnectButton() {
        if (vpnState == VPNState.IDLE) {
            Glide.with(UIActivity.this).load(R.drawable.icon_connect).into(connectBtnImageView);
        } else if (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS) {
            connectBtnImageView.setVisibility(View.INVISIBLE);
        } else if (vpnState == VPNState.CONNECTED) {

            Glide.with(UIActivity.this).load(R.drawable.icon_disconnect).into(connectBtnImageView);
            connectBtnImageView.setVisibility(View.VISIBLE);
            if(connectedToastPending) {
                d.a.a.d_2.a(UIActivity.this, "Connected", Toast.LENGTH_SHORT).show();
                connectedToastPending = false;
            }
        }
    }

    /**
     * Shows the bar and starts a background thread that adds one step every 300 ms, about 3 steps
     * a second. The thread ends on its own once vpnState leaves the two connecting states it
     * checks.
     */
    protected void startProgressAnimation() {
        connectionProgressBar.setVisibility(View.VISIBLE);
        // One thread at a time: each redraw while connecting calls this again.
        if (progressThread != null && progressThread.isAlive()) return;
        progressThread = new Thread(new Runnable() {
            public void run() {
                // Reads the shared vpnState on each pass. For CONNECTING_PERMISSIONS the condition
                // is false from the start, so the thread exits at once.
                while (vpnState == VPNState.CONNECTING_VPN || vpnState == VPNState.CONNECTING_CREDENTIALS) {
                    connectProgress++;
                    uiHandler.post(new Runnable() {
                        public void run() {
                            connectionProgressBar.setProgress(connectProgress);
                        }
                    });
                    try {
                        // An interrupt is printed and the loop goes on, so only a change of state
                        // ends the thread.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        progressThread.start();
    }

    protected void startStatusRefresh() {
        // Removing any queued task first means two refresh chains never run together. The stop
        // call also redraws once, and then the post redraws again at once.
        stopStatusRefresh();
        mainHandler.post(statusRefreshTask);
    }

    final Runnable statusRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshState();
            refreshTraffic();
            // Posts itself again every 10,000 ms; the chain runs until stopStatusRefresh removes
            // it.
            mainHandler.postDelayed(statusRefreshTask, 10000);
        }
    };

    protected void stopStatusRefresh() {

        mainHandler.removeCallbacks(statusRefreshTask);
        refreshState();
    }


    protected void startTimer() {
        // Runs only when timerStartTime is 0, so the repeated CONNECTED redraws keep the running
        // count. The IDLE redraw sets it back to 0.
        if (timerStartTime == 0) {
            timerStartTime = SystemClock.uptimeMillis();
            timerHandler.postDelayed(timerTask, 0);
        }
    }

    private Runnable timerTask = new Runnable() {

        public void run() {

            // Example: if 3,725,000 ms have passed since timerStartTime, secs is 3725, mins 62 and
            // hours 1. After the modulo steps the text shows 01:02:05.
            elapsedTime = SystemClock.uptimeMillis() - timerStartTime;
            totalTime = accumulatedTime + elapsedTime;

            // Format the seconds into hours, minutes,
            // and seconds.
            int secs = (int) (totalTime / 1000);
            int mins = secs / 60;
            int hours = mins / 60;
            secs = secs % 60;
            mins = mins % 60;

            // Display the result
            timerTextView.setText(String.format("%02d", hours) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs));

            // A delay of 0 queues the task again right after each run, so the display keeps
            // updating until the task is removed.
            timerHandler.postDelayed(this, 0);
        }

    };

    /**
     * Starts two requests, one for the VPN state and one for the country code. The flag and server
     * label end up showing whatever the last of their callbacks wrote.
     */
    protected void refreshState() {

        HydraSdk.d(new b_2<VPNState>() {
            @Override
            public void a(HydraException e) {
                // On error, the flag and label go back to their defaults and vpnState keeps its
                // old value.
                country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                selectedServerTextView.setText(R.string.select_country);
            }

            @Override
            public void a(VPNState vpnState) {
                // Stored before any redraw because updateConnectButton and the progress thread
                // read the field, not the parameter.
                UIActivity.this.vpnState = vpnState;
                switch (vpnState) {
                    case IDLE:
                        uploading_speed_textview.setText("0 B");
                        downloading_speed_textview.setText("0 B");
                        server_ip.setText(R.string.default_server_ip_text);
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                        selectedServerTextView.setText(R.string.select_country);
                        updateConnectButton();
                        connectBtnImageView.setEnabled(true);
                        connectionStateTextView.setText(R.string.disconnected);

                        timerTextView.setVisibility(View.GONE);
                        // Stopping the task and zeroing the start time makes the next CONNECTED
                        // state count from 00:00:00.
                        timerHandler.removeCallbacks(timerTask);
                        timerStartTime = 0;
                        hideProgress();

                        break;
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        updateConnectButton();
                        connectionStateTextView.setText(R.string.connecting);
                        connectBtnImageView.setEnabled(false);
                        timerTextView.setVisibility(View.GONE);
                        // Called on each connecting redraw; the isAlive check inside keeps it to
                        // one thread.
                        startProgressAnimation();

                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                        selectedServerTextView.setText(R.string.select_country);
                        break;
                    case CONNECTED:

                        updateConnectButton();
                        connectBtnImageView.setEnabled(true);
                        connectionStateTextView.setText(R.string.connected);
                        startTimer();
                        timerTextView.setVisibility(View.VISIBLE);
                        hideProgress();
                        showInterstitialAd();
                        break;
                    case PAUSED:
                        // The paused state sets the background rather than the image and skips
                        // updateConnectButton, so the image keeps whatever the last state drew.
                        connectBtnImageView.setBackgroundResource(R.drawable.icon_connect);
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                        selectedServerTextView.setText(R.string.select_country);
                        connectionStateTextView.setText(R.string.paused);
                        break;
                    default:
                        break;
                }
            }
        });

        fetchCountryCode(new b_2<String>() {
            @Override
            public void a(HydraException e) {

                country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                selectedServerTextView.setText(R.string.select_country);
            }

            @Override
            public void a(final String countryCode) {
                // The redraw is posted to the UI thread because views may only be changed there.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The defaults are written first, and then replaced below when a country
                        // code is present.
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                        selectedServerTextView.setText(R.string.select_country);

                        if (!countryCode.equals("")) {
                            // For example, "DE" makes a Locale whose display country is Germany in
                            // the device language, and the flag comes from the drawable named "de"
                            // in this package.
                            Locale loc = new Locale("", countryCode);
                            Resources resource = getResources();
                            country_flag.setImageResource(resource.getIdentifier("drawable/" + countryCode.toLowerCase(),
                                    null, getPackageName()));

                            selectedServerTextView.setText(loc.getDisplayCountry());

                        } else {
                            country_flag.setImageDrawable(getResources().getDrawable(R.drawable.sg));
                            selectedServerTextView.setText(R.string.select_country);
                        }
                    }
                });

            }
        });
    }
}

/*
 * Runs the start screen. onCreate hides the title bar and goes full screen, shows the start layout
 * and makes its button open MainActivity. It fills the native ad view when NativeAdStore holds an
 * ad, and opens AppConfig.redirectUrl when AppConfig.redirectFlag is "1". It then passes the same
 * params to consentInfo.a twice; only the second success callback acts, calling requestConsent
 * when consentInfo.a() is true. Pressing back opens a three-button dialog instead of leaving the
 * screen.
 */
package com.dalvivo.VPNLollipop.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import c.c.b.c.a_2;
import c.c.b.c.b_2;
import c.c.b.c.c_2;
import c.c.b.c.d_2;
import c.c.b.c.e_2;
import c.c.b.c.f_2;

import com.dalvivo.VPNLollipop.R;
import com.dalvivo.VPNLollipop.config.AppConfig;
import com.dalvivo.VPNLollipop.util.NativeAdStore;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.BSNative;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

public class Start extends AppCompatActivity {
	/**
	 * Set from f_2.a(this) in onCreate and set again in requestConsent. The form callback in
	 * requestConsent reads it, so it must already be assigned when that callback fires.
	 */
	private c_2 consentInfo;
	/**
	 * Holds the last b_2 handed to either success callback in requestConsent.
	 */
	private b_2 consentForm;
	
	/**
	 * Makes two f_2.a calls with their callbacks, then builds params that carry debug settings and
	 * gives them to a newly fetched consentInfo. Only the second f_2.a call goes on to use the
	 * form it receives.
	 */
	public void requestConsent() {
		f_2.a(this, new f_2.b_2() {
			@Override
			public void a(b_2 consentForm) {
				Start.this.consentForm = consentForm;
			}
		}, new f_2.a_2() {
			@Override
			public void a(e_2 formError) {
				// 처리하지 않습니다.
			}
		});
		
        f_2.a(this, new f_2.b_2() {
			@Override
			public void a(b_2 consentForm) {
				Start.this.consentForm = consentForm;
				// 2: consent is required
				if (Start.this.consentInfo.b() == 2) {
					// If this callback gets an e_2, requestConsent runs again from the top. That
					// repeats both f_2.a calls and replaces consentInfo once more.
					consentForm.a(Start.this, new b_2.a_2() {
						@Override
						public void a(e_2 formError) {
							requestConsent();
						}
					});
				}
			}
        }, new f_2.a_2() {
			@Override
			public void a(e_2 formError) {
				// 처리하지 않습니다.
			}
        });
		
		// The a_2 is built through its nested a_3 builder from this activity. The params in
		// onCreate are built without one.
		a_2 debugSettings = new a_2.a_3(this).a();
		d_2.a_2 builder = new d_2.a_2();
		
		builder.a(debugSettings);
		d_2 params = builder.a();
		
        // The field is replaced before the update call, so the form callback above reads this new
        // instance. Both callbacks of this update do nothing.
        consentInfo = f_2.a(this);
        consentInfo.a(this, params, new c_2.b_2() {
            @Override
            public void a() {
                // The consent status was successfully updated and saved.
            }
       }, new c_2.a_2() {
            @Override
            public void a(e_2 formError) {
                // The consent status failed to update.
            }
        });
	}

	@Override
    public void onBackPressed() {
        // Overriding this without calling super means back never finishes the activity; only a
        // dialog button can leave or redirect.
        AlertDialog.Builder builder = new AlertDialog.Builder(Start.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Rate App");
        builder.setMessage(getResources().getString(R.string.description_rate));
        builder.setPositiveButton(getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                // Ends the whole process with status 1, not just this activity.
                System.exit(1);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.improvement), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.putExtra(Intent.EXTRA_EMAIL, new String[]{"youremail"});
                intent1.putExtra(Intent.EXTRA_SUBJECT, getPackageName());
                intent1.setType("text/plain");
                // Lists every activity that can take the send intent. The loop keeps the last
                // match whose package ends with ".gm" or whose lower-cased class name contains the
                // tested text. For example, if the second of three matches qualifies and the third
                // does not, the second wins. With no match, the intent stays implicit and the
                // system picks the handler.
                List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent1, 0/* no flags */);
                ResolveInfo best = null;
                for (ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                        best = info;
                if (best != null)
                    intent1.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                startActivity(intent1);
            }
        });
        builder.setNeutralButton(getResources().getString(R.string.rate), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // The https store page is tried first. If no activity can view it, the market:
                // form of the same id is opened instead.
                try {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalvivo.VPNLollipop"));
                    startActivity(myIntent);


                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalvivo.VPNLollipop")));
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if a window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);
		Button btnStart = findViewById(R.id.btnStart);
		btnStart.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivity(new Intent(Start.this, MainActivity.class));
			}
		});
		BSNative nativeView = findViewById(R.id.native_view);
		if (NativeAdStore.hasNativeAd()) {
			nativeView.setNativeAd(NativeAdStore.getNativeAd());
		}
		// finish() does not return from onCreate, so the ad-request and consentInfo setup below
		// still runs for this instance.
		if (AppConfig.redirectFlag.equals("1")) {
			String url = AppConfig.redirectUrl;
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(myIntent);

			finish();
		}
		// The "rdp" extra with value 1 is attached to the request builder under the AdMobAdapter
		// class.
		Bundle extras = new Bundle();
		extras.putInt("rdp", 1);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.a(AdMobAdapter.class, extras);
		builder.build();
		
		d_2 params = new d_2.a_2().a();
		consentInfo = f_2.a(this);
        consentInfo.a(this, params, new c_2.b_2() {
            @Override
            public void a() {
                // The consent status was successfully updated and saved.
            }
       }, new c_2.a_2() {
            @Override
            public void a(e_2 formError) {
                // The consent status failed to update.
            }
        });
		
        // When consentInfo.a() is true, this calls requestConsent, which fetches a new consentInfo
        // and starts its own update.
        consentInfo.a(this, params, new c_2.b_2() {
        	@Override
            public void a() {
                // The consent status was successfully updated.
        		if (consentInfo.a()) {
        			requestConsent();
        		}
            }
       }, new c_2.a_2() {
            @Override
            public void a(e_2 formError) {
                // The consent status failed to be updated.
            }
        });
	}

}

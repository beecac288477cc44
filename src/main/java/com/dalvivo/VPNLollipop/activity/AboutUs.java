/*
 * The only view is built in code: one padded TextView with the name, a blank line and about_text,
 * and no layout file.
 */
package com.dalvivo.VPNLollipop.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvivo.VPNLollipop.R;

/**
 * About screen, opened from the action_glob menu item. It shows the app's name and a line about it.
 */
public class AboutUs extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		// setPadding takes pixels, not dp, so the margin shrinks on denser screens.
		textView.setPadding(32, 32, 32, 32);
		textView.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.about_text));
		setContentView(textView);
	}
}

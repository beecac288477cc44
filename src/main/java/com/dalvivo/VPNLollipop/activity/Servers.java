/*
 * Row positions map straight back to codes, so countryNames must keep the order of countryCodes. A
 * tap stores the code and closes the screen; leaving by back stores nothing, and the earlier pick
 * stays.
 */
package com.dalvivo.VPNLollipop.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.anchorfree.hydrasdk.HydraSdk;

import java.util.Locale;

/**
 * Server chooser. It lists the countries that the VPN serves by name; a pick is stored under
 * COUNTRY in the PREFS preferences, where MainActivity reads it for the next connection.
 */
public class Servers extends AppCompatActivity {
	static final String PREFS = "servers";
	static final String COUNTRY = "country";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String[] countryCodes = HydraSdk.e();
		String[] countryNames = new String[countryCodes.length];
		for (int i = 0; i < countryCodes.length; i++) {
			// A Locale with no language and only a country names that country in the device
			// language, e.g. "de" gives "Germany" in English.
			countryNames[i] = new Locale("", countryCodes[i]).getDisplayCountry();
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countryNames));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// apply writes to disk later but updates the in-memory preferences at once, so the
				// next read in MainActivity sees the pick.
				getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(COUNTRY, countryCodes[position]).apply();
				finish();
			}
		});
		setContentView(listView);
	}
}

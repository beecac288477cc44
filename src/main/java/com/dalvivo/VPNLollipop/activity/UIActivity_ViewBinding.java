package com.dalvivo.VPNLollipop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.dalvivo.VPNLollipop.R;

/**
 * Binds UIActivity's view fields from source by id and routes the two button clicks to its handler
 * methods.
 */
public class UIActivity_ViewBinding implements Unbinder {
	private UIActivity target;

	public UIActivity_ViewBinding(UIActivity target, View source) {
		this.target = target;
		target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.uploading_speed_textview = c_2.b(source, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
		View view;
		// The same view serves both the field and its click listener, so the listener is attached
		// to the view the field refers to.
		view = c_2.a(source, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
		target.currentServerBtn = c_2.a(view, R.id.optimal_server_btn, "field 'currentServerBtn'", LinearLayout.class);
		view.setOnClickListener(new b_2() {
			@Override
			public void a(View v) {
				// The listener captures target, so clicks always go to the activity this binder
				// was built for.
				target.onServerChooserClick(v);
			}
		});
		target.country_flag = c_2.b(source, R.id.country_flag, "field 'country_flag'", ImageView.class);
		target.selectedServerTextView = c_2.b(source, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
		target.downloading_speed_textview = c_2.b(source, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);
		target.server_ip = c_2.b(source, R.id.server_ip, "field 'server_ip'", TextView.class);
		target.timerTextView = c_2.b(source, R.id.tv_timer, "field 'timerTextView'", TextView.class);
		view = c_2.a(source, R.id.connect_btn, "field 'connectBtnTextView' and method 'onConnectBtnClick'");
		target.connectBtnTextView = c_2.a(view, R.id.connect_btn, "field 'connectBtnTextView'", ImageView.class);
		view.setOnClickListener(new b_2() {
			@Override
			public void a(View v) {
				target.onConnectBtnClick(v);
			}
		});
		target.connectionStateTextView = c_2.b(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
		target.connectionProgressBar = c_2.b(source, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
	}

	/** Releases what the constructor bound: the click listeners and the view fields. */
	@Override
	public void unbind() {
		UIActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.currentServerBtn.setOnClickListener(null);
		target.connectBtnTextView.setOnClickListener(null);
		target.toolbar = null;
		target.uploading_speed_textview = null;
		target.currentServerBtn = null;
		target.country_flag = null;
		target.selectedServerTextView = null;
		target.downloading_speed_textview = null;
		target.server_ip = null;
		target.timerTextView = null;
		target.connectBtnTextView = null;
		target.connectionStateTextView = null;
		target.connectionProgressBar = null;
	}
}

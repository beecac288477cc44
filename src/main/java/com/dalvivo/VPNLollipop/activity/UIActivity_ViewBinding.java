/*
 * Binds the views of UIActivity's layout to its fields. The constructor finds each required view
 * in source by id, casts it and assigns it to a package-private field of the activity, which is
 * why those fields cannot be private. Two of the views also have their clicks routed through
 * DebouncingOnClickListener to onServerChooserClick and onConnectBtnClick. unbind clears those two
 * listeners, sets every bound field to null and refuses a second call.
 */
package com.dalvivo.VPNLollipop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvivo.VPNLollipop.R;

public class UIActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound; it becomes null once unbind has run.
	 */
	private UIActivity target;

	/**
	 * Each required lookup throws if the id is missing or the view has the wrong type, and the
	 * error names the field from the quoted text.
	 */
	public UIActivity_ViewBinding(UIActivity target, View source) {
		this.target = target;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.uploading_speed_textview = Utils.findRequiredViewAsType(source, R.id.uploading_speed, "field 'uploading_speed_textview'", TextView.class);
		View view;
		// Looked up once as a plain View so the same instance is both cast into the field and
		// given the click listener.
		view = Utils.findRequiredView(source, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
		target.currentServerBtn = Utils.castView(view, R.id.optimal_server_btn, "field 'currentServerBtn'", LinearLayout.class);
		// The debouncing listener merges rapid repeated clicks into a single doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onServerChooserClick(v);
			}
		});
		target.country_flag = Utils.findRequiredViewAsType(source, R.id.country_flag, "field 'country_flag'", ImageView.class);
		target.selectedServerTextView = Utils.findRequiredViewAsType(source, R.id.selected_server, "field 'selectedServerTextView'", TextView.class);
		target.downloading_speed_textview = Utils.findRequiredViewAsType(source, R.id.downloading_speed, "field 'downloading_speed_textview'", TextView.class);
		target.server_ip = Utils.findRequiredViewAsType(source, R.id.server_ip, "field 'server_ip'", TextView.class);
		target.timerTextView = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timerTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.connect_btn, "field 'connectBtnImageView' and method 'onConnectBtnClick'");
		target.connectBtnImageView = Utils.castView(view, R.id.connect_btn, "field 'connectBtnImageView'", ImageView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onConnectBtnClick(v);
			}
		});
		target.connectionStateTextView = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
		target.connectionProgressBar = Utils.findRequiredViewAsType(source, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
	}

	/** Releases what the constructor bound: the click listeners and the view fields. */
	@Override
	public void unbind() {
		UIActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		// The listeners hold the activity through the captured constructor parameter, so they are
		// cleared before the fields are set to null.
		target.currentServerBtn.setOnClickListener(null);
		target.connectBtnImageView.setOnClickListener(null);
		target.toolbar = null;
		target.uploading_speed_textview = null;
		target.currentServerBtn = null;
		target.country_flag = null;
		target.selectedServerTextView = null;
		target.downloading_speed_textview = null;
		target.server_ip = null;
		target.timerTextView = null;
		target.connectBtnImageView = null;
		target.connectionStateTextView = null;
		target.connectionProgressBar = null;
	}
}

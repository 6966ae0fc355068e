// Stand-in for LYSDK, the host that loads the plug-ins: the game hands it its activity, params and
// lifecycle calls, and each result a plug-in reports is written to the log.
package com.ly.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

public class LYSDK {
	private static final LYSDK instance = new LYSDK();
	private Activity context;
	private SDKParams params;
	private ActivityCallbackAdapter callback;

	public static LYSDK getInstance() { return instance; }

	// The game's side.
	public void init(Activity activity, SDKParams params) {
		this.context = activity;
		this.params = params;
	}

	public Activity getContext() { return context; }
	public SDKParams getSDKParams() { return params; }
	public void setActivityCallback(ActivityCallbackAdapter callback) { this.callback = callback; }

	public void onResume() { callback.onResume(); }
	public void onPause() { callback.onPause(); }
	public void onDestroy() { callback.onDestroy(); }
	public void onConfigurationChanged(Configuration newConfig) { callback.onConfigurationChanged(newConfig); }

	public void onResult(int code, String msg) { Log.i("LYSDK", "onResult(" + code + ", " + msg + ")"); }
	public void onLoginResult(String result) { Log.i("LYSDK", "onLoginResult(" + result + ")"); }
	public void onLogout() { Log.i("LYSDK", "onLogout()"); }
	public void onExit(int code) { Log.i("LYSDK", "onExit(" + code + ")"); }
}

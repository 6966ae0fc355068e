// Stand-in for LYSDK's lifecycle adapter base class.
package com.ly.sdk;

import android.content.res.Configuration;

public class ActivityCallbackAdapter {
	public void onResume() {}
	public void onPause() {}
	public void onDestroy() {}
	public void onConfigurationChanged(Configuration newConfig) {}
}

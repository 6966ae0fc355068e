// Stand-in for LYSDK's log: debug as the app's debuggable flag says.
package com.ly.sdk.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class Log {
	public static boolean isDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
}

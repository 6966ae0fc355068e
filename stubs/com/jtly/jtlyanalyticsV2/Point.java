// Stand-in for the analytics library: logs each event.
package com.jtly.jtlyanalyticsV2;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Point {
	public static void reportCustomLog(Context context, String type, String category, String key, String source, HashMap<String, Object> fields) {
		Log.i("Point", type + "/" + category + "/" + source + " " + key + " " + fields);
	}
}

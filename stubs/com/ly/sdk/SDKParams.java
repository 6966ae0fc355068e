// Stand-in for LYSDK's params: the game's keys and values.
package com.ly.sdk;

import java.util.Map;

public class SDKParams {
	private final Map<String, String> values;

	public SDKParams(Map<String, String> values) { this.values = values; }

	public String getString(String key) { return values.get(key); }
}

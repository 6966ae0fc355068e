// Stand-in for LYSDK's platform: the channel sort id from LYSDK's params.
package com.ly.sdk.platform;

import com.ly.sdk.LYSDK;

public class LYPlatform {
	private static final LYPlatform instance = new LYPlatform();

	public static LYPlatform getInstance() { return instance; }

	public String getChannelSortId() { return LYSDK.getInstance().getSDKParams().getString("CHANNEL_SORT_ID"); }
}

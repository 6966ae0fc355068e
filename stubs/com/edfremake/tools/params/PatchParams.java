// Stand-in for the announcement library's init params.
package com.edfremake.tools.params;

import android.text.TextUtils;

public class PatchParams {
	private String appId, appKey;
	private PatchData data;

	public void setAppId(String v) { appId = v; }
	public void setAppKey(String v) { appKey = v; }
	public void setData(PatchData v) { data = v; }

	public boolean isComplete() { return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey); }

	public String getChannelSortId() { return data == null ? null : data.channelSortId; }
}

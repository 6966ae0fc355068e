// Stand-in for the announcement library's notice params: each setter keeps its value by name.
package com.edfremake.tools.params;

import java.util.HashMap;

public class AnnouncementParams {
	private final HashMap<String, Object> values = new HashMap<>();

	public void setAppId(String v) { values.put("appId", v); }
	public void setAppKey(String v) { values.put("appKey", v); }
	public void setServerId(String v) { values.put("serverId", v); }
	public void setRoleId(String v) { values.put("roleId", v); }
	public void setSdkAccountId(String v) { values.put("sdkAccountId", v); }
	public void setChannelSortId(String v) { values.put("channelSortId", v); }
	public void setGameLanguage(String v) { values.put("gameLanguage", v); }
	public void setGameRegion(String v) { values.put("gameRegion", v); }
	public void setFacePhotoLocation(String v) { values.put("facePhotoLocation", v); }
	public void setNoticeDialogSceneId(String v) { values.put("noticeDialogSceneId", v); }
	public void setNoticePlatform(String v) { values.put("noticePlatform", v); }

	public HashMap<String, Object> toMap() { return new HashMap<>(values); }
}

// Stand-in for LYSDK's announcement listener.
package com.ly.sdk.notice;

import java.util.HashMap;

import org.json.JSONObject;

public interface IAnnouncementListener {
	void onAnnouncementShow(AnnouncementType type, HashMap<String, Object> data);
	void onAnnouncementClick(AnnouncementType type, HashMap<String, Object> data);
	void onAnnouncementDismiss(int code, String msg);
	void onAnnouncementDataTrack(JSONObject json);
}

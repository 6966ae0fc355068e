// Stand-in for the announcement library and its server: a plain init and a plain dialog.
package com.edfremake.tools;

import android.app.Activity;
import android.app.AlertDialog;

import com.edfremake.tools.params.AnnouncementParams;
import com.edfremake.tools.params.PatchParams;
import com.edfremake.tools.tool.CommonSettings;

import java.util.HashMap;

import org.json.JSONObject;

public class GlobalAnnouncement {
	public enum AnnouncementType { NOTICE, FACE_PHOTO }

	public interface InitListener {
		void onInitResult(int code, String msg);
	}

	public interface ShowListener {
		void onAnnouncementShow(AnnouncementType type, HashMap<String, Object> data);
		void onAnnouncementClick(AnnouncementType type, HashMap<String, Object> data);
		void onAnnouncementDismiss(int code, String msg);
		void onAnnouncementDataTrack(JSONObject jsonObject);
	}

	private static final GlobalAnnouncement instance = new GlobalAnnouncement();
	private Activity activity;

	public static GlobalAnnouncement getInstance() { return instance; }

	public void init(Activity activity, PatchParams params, InitListener listener) {
		this.activity = activity;
		CommonSettings.getInstance().log("init, channel " + params.getChannelSortId());
		if (params.isComplete()) listener.onInitResult(0, "init success");
		else listener.onInitResult(1, "appId or appKey is empty");
	}

	public void showAnnouncement(AnnouncementParams params, final ShowListener listener) {
		final HashMap<String, Object> data = params.toMap();
		final AnnouncementType type = data.get("facePhotoLocation") != null ? AnnouncementType.FACE_PHOTO : AnnouncementType.NOTICE;
		CommonSettings.getInstance().log("show " + type);
		new AlertDialog.Builder(activity).setTitle(type.toString())
				.setMessage("Server " + data.get("serverId") + ", role " + data.get("roleId"))
				.setPositiveButton("OK", (d, w) -> listener.onAnnouncementClick(type, data))
				.setOnDismissListener(d -> listener.onAnnouncementDismiss(0, "dismiss"))
				.show();
		listener.onAnnouncementShow(type, data);
		listener.onAnnouncementDataTrack(new JSONObject(data));
	}
}

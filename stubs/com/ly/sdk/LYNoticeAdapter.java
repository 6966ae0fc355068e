// Stand-in for LYSDK's notice plug-in base class.
package com.ly.sdk;

import android.app.Activity;

import com.ly.sdk.notice.IAnnouncementInitListener;
import com.ly.sdk.notice.IAnnouncementListener;
import com.ly.sdk.notice.NoticeDataParams;

public class LYNoticeAdapter {
	public boolean isSupportMethod(String methodName) { return false; }
	public void initAnnouncement(Activity activity, IAnnouncementInitListener listener) {}
	public void showAnnouncement(NoticeDataParams data, IAnnouncementListener listener) {}
}

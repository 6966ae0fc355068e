// Stand-in for LYSDK's announcement init listener.
package com.ly.sdk.notice;

public interface IAnnouncementInitListener {
	void onInitResult(int code, String msg);
}

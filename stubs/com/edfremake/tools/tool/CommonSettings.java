// Stand-in for the announcement library's settings.
package com.edfremake.tools.tool;

public class CommonSettings {
	public enum BaseUrlType { ONLINE }
	public enum ShowNoticeBaseUrl { ONLINE }

	private static final CommonSettings instance = new CommonSettings();
	private BaseUrlType baseUrl;
	private ShowNoticeBaseUrl showNoticeBaseUrl;
	private String tag;
	private boolean showLog;

	public static CommonSettings getInstance() { return instance; }

	public void setBaseUrl(BaseUrlType v) { baseUrl = v; }
	public void setShowNoticeBaseUrl(ShowNoticeBaseUrl v) { showNoticeBaseUrl = v; }
	public void setTag(String v) { tag = v; }
	public void setShowLog(boolean v) { showLog = v; }

	public void log(String msg) {
		if (showLog) android.util.Log.i(tag, msg + " [" + baseUrl + "/" + showNoticeBaseUrl + "]");
	}
}

// Stand-in for LYSDK's notice params.
package com.ly.sdk.notice;

public class NoticeDataParams {
	private String serverId, roleId, sdkAccountId, gameLanguage, gameRegion, facePhotoLocation, sceneId, platform;

	public String getServerId() { return serverId; }
	public void setServerId(String v) { serverId = v; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String v) { roleId = v; }
	public String getSdkAccountId() { return sdkAccountId; }
	public String getGameLanguage() { return gameLanguage; }
	public String getGameRegion() { return gameRegion; }
	public String getFacePhotoLocation() { return facePhotoLocation; }
	public void setFacePhotoLocation(String v) { facePhotoLocation = v; }
	public String getSceneId() { return sceneId; }
	public String getPlatform() { return platform; }
}

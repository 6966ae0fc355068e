// Stand-in for LYSDK's role data.
package com.ly.sdk;

public class UserExtraData {
	private int dataType, serverID;
	private String serverName, roleID, roleName, roleLevel;
	private long roleCreateTime, roleLevelUpTime;

	public int getDataType() { return dataType; }
	public void setDataType(int v) { dataType = v; }
	public int getServerID() { return serverID; }
	public String getServerName() { return serverName; }
	public String getRoleID() { return roleID; }
	public void setRoleID(String v) { roleID = v; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String v) { roleName = v; }
	public String getRoleLevel() { return roleLevel; }
	public long getRoleCreateTime() { return roleCreateTime; }
	public void setRoleCreateTime(long v) { roleCreateTime = v; }
	public long getRoleLevelUpTime() { return roleLevelUpTime; }
}

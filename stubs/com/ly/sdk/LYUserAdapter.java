// Stand-in for LYSDK's user plug-in base class.
package com.ly.sdk;

public class LYUserAdapter {
	public boolean isSupportMethod(String methodName) { return false; }
	public void login() {}
	public void logout() {}
	public void exit() {}
	public void submitExtraData(UserExtraData data) {}
}

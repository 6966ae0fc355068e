// Stand-in for Downjoy's logout listener.
package com.downjoy;

public interface LogoutListener {
	void onLogoutSuccess();
	void onLogoutError(String msg);
}

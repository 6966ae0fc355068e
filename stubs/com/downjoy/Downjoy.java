// Stand-in for the Downjoy channel SDK (sign-in and billing service): plain Android dialogs answer
// from what the player does in them. As a billing stand-in it answers unpaid.
package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.EditText;

import java.util.UUID;

public class Downjoy {
	private static final String TAG = "Downjoy";
	private static Downjoy instance;
	private LoginInfo login;
	private LogoutListener logoutListener;
	private boolean showIcon;
	private int initLocation;

	protected Downjoy() {}

	public static Downjoy getInstance() { return instance; }

	public static void initDownjoy(Context context, String merchantId, String appId, String serverSeqNum, String appKey, InitListener listener) {
		Log.i(TAG, "init merchant " + merchantId + ", app " + appId + ", server " + serverSeqNum);
		instance = new Downjoy();
		listener.onInitComplete();
	}

	public void showDownjoyIconAfterLogined(boolean show) { showIcon = show; }
	public void setInitLocation(int location) { initLocation = location; }
	public void setLogoutListener(LogoutListener listener) { logoutListener = listener; }

	public void resume(Context context) { Log.i(TAG, "resume"); }
	public void pause() { Log.i(TAG, "pause"); }
	public void onConfigurationChanged(Configuration newConfig) { Log.i(TAG, "configuration changed"); }

	public void destroy() {
		Log.i(TAG, "destroy");
		instance = null;
	}

	public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
		EditText name = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Downjoy account").setView(name).setCancelable(false)
				.setPositiveButton("Log in", (d, w) -> {
					String user = name.getText().toString();
					login = new LoginInfo(Integer.toHexString(user.hashCode()), user, user, UUID.randomUUID().toString());
					listener.callback(2000, login);
				})
				.setNegativeButton("Cancel", (d, w) -> listener.callback(2001, new LoginInfo("", "", "", "")))
				.show();
	}

	public void openPaymentDialog(Activity activity, float money, String productId, String productName, String body,
			String transNo, String ext, String zoneId, String zoneName, String roleId, String roleName, String cpSign,
			CallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setTitle("Downjoy payment").setCancelable(false)
				.setMessage(money + " yuan for " + productName + " (" + productId + "), order " + transNo + ", sign " + cpSign)
				.setPositiveButton("Pay", (d, w) -> listener.callback(2001, "unpaid"))
				.setNegativeButton("Cancel", (d, w) -> listener.callback(2002, "cancel"))
				.show();
	}

	public void openExitDialog(Activity activity, CallbackListener<String> listener) {
		new AlertDialog.Builder(activity).setTitle("Exit the game?").setCancelable(false)
				.setPositiveButton("Exit", (d, w) -> listener.callback(2000, "exit"))
				.setNegativeButton("Stay", (d, w) -> listener.callback(2002, "stay"))
				.show();
	}

	public void logout(Context context) {
		if (login == null) {
			logoutListener.onLogoutError("not logged in");
			return;
		}
		login = null;
		logoutListener.onLogoutSuccess();
	}

	public void submitGameRoleData(String zoneId, String zoneName, String roleId, String roleName, long createTime,
			long levelUpTime, String level, int dataType, ResultListener listener) {
		listener.onResult("zone " + zoneId + " " + zoneName + ", role " + roleId + " " + roleName + ", level " + level
				+ ", created " + createTime + ", level up " + levelUpTime + ", type " + dataType);
	}
}

/*
 * Connects LYSDK's user, payment, lifecycle and role-report calls to one Downjoy instance, held by
 * a singleton that is created on first use. Construction runs init, which reads merchant and app
 * settings from manifest meta-data and either reuses an existing Downjoy instance or starts
 * asynchronous initialization. It then registers lifecycle forwarding and reports result code 1 to
 * LYSDK. login, pay, exit, logout and submitRoleInfo each check the downjoy field first, so they
 * do nothing while initialization is pending or after onDestroy cleared it, except exit, which
 * reports onExit(36). Downjoy callbacks are relayed to LYSDK as result codes, a login JSON string
 * or exit codes, and isLogin, set by login and cleared by the logout listener, gates role
 * submission.
 */
package com.soldetix.supersdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.downjoy.CallbackListener;
import com.downjoy.Downjoy;
import com.downjoy.InitListener;
import com.downjoy.LoginInfo;
import com.downjoy.LogoutListener;
import com.downjoy.ResultListener;
import com.ly.sdk.ActivityCallbackAdapter;
import com.ly.sdk.LYSDK;
import com.ly.sdk.PayParams;
import com.ly.sdk.UserExtraData;

import org.json.JSONException;
import org.json.JSONObject;

public class CSSuperSDKManager {
	/**
	 * Created by the first getInstance call and not replaced afterwards.
	 */
	private static CSSuperSDKManager instance = null;
	private Downjoy downjoy;
	private ActivityCallbackAdapter activityAdapter = null;
    private LoginInfo mLoginInfo;
    private boolean isLogin = false;
    
    /**
     * Registered on the Downjoy instance in both branches of init; on logout success it clears
     * isLogin and notifies LYSDK, so later submitRoleInfo calls return early, while logout errors
     * are ignored.
     */
    private LogoutListener mLogoutListener = new LogoutListener(){
        public void onLogoutSuccess() {
            isLogin = false;
            LYSDK.getInstance().onLogout();
        }

        public void onLogoutError(String msg) {
        }
    };
	
	public CSSuperSDKManager(){
		init();
		// Forwards activity lifecycle events received through LYSDK's activity callback to
		// Downjoy, and each handler skips the call while downjoy is null.
		this.activityAdapter = new ActivityCallbackAdapter() {
			@Override
			public void onResume() {
				if(downjoy != null){
					downjoy.resume(LYSDK.getInstance().getContext());
				}
			}

			@Override
			public void onPause() {
				if(downjoy != null){
					downjoy.pause();
				}
			}

			@Override
			public void onDestroy() {
				if(downjoy != null){
					downjoy.destroy();
                    // Clearing the field sends login, pay, logout, exit and role data to their null branches
                    // instead of calling into a destroyed instance.
                    downjoy = null;
				}
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				if(downjoy != null){
					downjoy.onConfigurationChanged(newConfig);
				}
			}
		};

		// Registration and the success report happen as soon as init returns, even when Downjoy is
		// still initializing in the background.
		LYSDK.getInstance().setActivityCallback(this.activityAdapter);
		LYSDK.getInstance().onResult(1, "init success");
	}
	
	/**
	 * Builds the JSON string passed to LYSDK.onLoginResult with keys mid, username, nickname and
	 * token; if a put fails the error is printed and whatever was added so far is returned.
	 */
	private String encodeLoginResult(String mid, String username, String token, String nickname){
		JSONObject json = new JSONObject();
		try {
			json.put("mid", mid);
			json.put("username", username);
			json.put("nickname", nickname);
			json.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	protected void init(){
		// A key missing from the manifest comes back from Utils.getMetaData as null and is passed
		// on to Downjoy as null.
		String MERCHANT_ID = Utils.getMetaData(LYSDK.getInstance().getContext(),"MERCHANT_ID");
		String APP_ID = Utils.getMetaData(LYSDK.getInstance().getContext(),"APP_ID");
		String SERVER_SEQ_NUM = Utils.getMetaData(LYSDK.getInstance().getContext(),"SERVER_SEQ_NUM");
		String APP_KEY = Utils.getMetaData(LYSDK.getInstance().getContext(),"APP_KEY");

		Log.i("LYSDK", "MERCHANT_ID = " + MERCHANT_ID);
		Log.i("LYSDK", "APP_ID = " + APP_ID);
		Log.i("LYSDK", "SERVER_SEQ_NUM = " + SERVER_SEQ_NUM);

		// When no instance exists yet, downjoy stays null here and is set only inside
		// onInitComplete, so calls arriving before then take their null branches.
		downjoy = Downjoy.getInstance();
		if (downjoy == null) {
			Log.e("ngsdkDemo", "initDownjoy");
			Downjoy.initDownjoy(LYSDK.getInstance().getContext(), MERCHANT_ID, APP_ID, SERVER_SEQ_NUM, APP_KEY, new InitListener() {
				public void onInitComplete() {
					downjoy = Downjoy.getInstance();
					downjoy.showDownjoyIconAfterLogined(true);
					downjoy.setInitLocation(1);
					downjoy.setLogoutListener(mLogoutListener);
				}
			});
		} else {
			// Same setup as in onInitComplete, applied directly to the instance that already
			// exists.
			downjoy.showDownjoyIconAfterLogined(true);
			downjoy.setInitLocation(1);
			downjoy.setLogoutListener(mLogoutListener);
		}
	}

	/**
	 * Synchronized so that concurrent first calls build only one manager; the constructor's init
	 * and callback registration run inside this lock.
	 */
	public static synchronized CSSuperSDKManager getInstance() {
		if (instance == null) {
			instance = new CSSuperSDKManager();
		}
		return instance;
	}
	
	protected void login(){
        Activity activity = LYSDK.getInstance().getContext();
        if(this.downjoy == null){
            return;
        }
         
	    // State 2000 with a non-null result marks the user logged in and sends the account fields
	    // to LYSDK as JSON, while 2001 and 2002 are both reported as code 5. Any other state, or a
	    // null result, produces no report.
	    downjoy.openLoginDialog(activity, new CallbackListener<LoginInfo>(){
	            @Override
	            public void callback(int state, LoginInfo result) {
	                    if(state == 2000 && null != result){
                            isLogin = true;
	                                String mid = result.getUmid();
	                                String username = result.getUserName();
	                                String nickname = result.getNickName();
	                                String token = result.getToken();
	                                String loginResult = encodeLoginResult(mid, username, token, nickname);
	                                LYSDK.getInstance().onLoginResult(loginResult);
	                    }else if(state == 2001 && null != result){
	                            LYSDK.getInstance().onResult(5, "login cancel");
	                    }else if(state == 2002 && null != result){
	                            LYSDK.getInstance().onResult(5, "login cancel");
	                    }
	            }
	    });
	}
	
	protected void pay(PayParams data){
		if(this.downjoy == null){
			return;
		}

		String productId = data.getProductId();
		String productName = data.getProductName();
		String body = data.getProductDesc();

		String transNo = data.getOrderID();
		String zoneId = data.getServerId();
		String zoneName = data.getServerName();

		String roleId = data.getRoleId();
		String roleName = data.getRoleName();

		Activity activity = LYSDK.getInstance().getContext();
		// price is in cents
		float money = Float.valueOf("" + data.getPrice()/100.0);

		// Empty when the extension data is null, has no "sign" key or fails to parse as JSON.
		String cpSign = getKeyfromExtension(data, "sign");

		// An empty string fills the argument between the order ID and the zone ID. State 2000 is
		// reported as code 10 and states 2001 or 2002 as code 11; other states are not reported.
		downjoy.openPaymentDialog(activity, money, productId, productName, body,
				transNo, "", zoneId, zoneName, roleId, roleName, cpSign, new CallbackListener<String>() {
					public void callback(int state, String result) {
						if(2000 == state){
							LYSDK.getInstance().onResult(10, "pay success");
						}else if(2001 == state){
							LYSDK.getInstance().onResult(11, "pay fail");
						}else if(2002 == state){
							LYSDK.getInstance().onResult(11, "pay fail");
						}
					}
				});
	}

	/**
	 * optString gives "" for a missing key, and null data or a parse failure also leaves "".
	 */
	private String getKeyfromExtension(PayParams data, String key) {
		String value = "";
		if(data.getExtAppData() == null){
			return value;
		}
		try {
			// For extension data {"sign":"abc"} and key "sign" this yields "abc".
			value = new JSONObject(data.getExtAppData()).optString(key);
		} catch (JSONException e) {
			Log.e("LYSDK", "getKeyfromExtAppData error");
		}
		return value;
	}
	
	/**
	 * Without a Downjoy instance the exit is reported directly with code 36, the same code the
	 * dialog's state 2000 produces; state 2002 yields 37 and other states report nothing.
	 */
	protected void exit(){
		if(this.downjoy == null){
			LYSDK.getInstance().onExit(36);
			return;
		}
		downjoy.openExitDialog(LYSDK.getInstance().getContext(), new CallbackListener<String>(){
				@Override
		    public void callback(int state, String result) {
				if(2000 == state){
					LYSDK.getInstance().onExit(36);
				}else if(2002 == state){
					LYSDK.getInstance().onExit(37);
				}
			}
		});
	}
	
	protected void logout(){	
		if(this.downjoy == null){
			return;
		}
		// Nothing is reported here; isLogin is cleared and LYSDK notified only when Downjoy calls
		// mLogoutListener.onLogoutSuccess.
		downjoy.logout(LYSDK.getInstance().getContext());
	}
	
	protected void submitRoleInfo(UserExtraData data){
        // isLogin is set only by a successful login callback and cleared only by the logout
        // listener. Like the other entry points, it returns early while downjoy is null.
        if(!isLogin || this.downjoy == null){
            return;
        }

		String zoneId = data.getServerID() + "";
		String zoneName = data.getServerName();
		String roleId = data.getRoleID();
		String roleName = data.getRoleName();
		// A zero creation time is replaced by the fixed value 1480747870001L before sending, while
		// the level-up time is passed through unchanged.
		long roleCreateTime = data.getRoleCreateTime() == 0 ? 1480747870001L : data.getRoleCreateTime();
		long roleLevelMTime = data.getRoleLevelUpTime();
		String roleLevel = data.getRoleLevel();
		int dataType = 0;
		//0非创建，非升级
		//1创建
		//2升级
		//3进入游戏
		if(data.getDataType() == 3){
				dataType = 1;

		}else if(data.getDataType() == 2){
				dataType = 2;
		}else if(data.getDataType() == 4){
				dataType = 3;
		}

		Log.i("LYSDK", "submitRoleInfo");

		//非创建、升级、进入游戏
		if(dataType == 0){
			Log.i("LYSDK", "submitRoleInfo skip");
			return;
		}

		// Role reports lacking either a role ID or a role name are dropped before reaching
		// Downjoy.
		if(TextUtils.isEmpty(roleId) || TextUtils.isEmpty(roleName)){
				Log.i("LYSDK", "roleId||roleName empty submitRoleInfo skip");
				return;
			}

			// The result is only logged and nothing is relayed to LYSDK.
			downjoy.submitGameRoleData(zoneId, zoneName, roleId, roleName, roleCreateTime, roleLevelMTime, roleLevel, dataType, new ResultListener(){
				public void onResult(Object result){
					Log.e("submitResult-------->", result.toString());
				}
			});
	}
}

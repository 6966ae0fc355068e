/*
 * Exposes login, logout, exit and extra-data submission to LYSDK by handing each one to the
 * CSSuperSDKManager singleton.
 */
package com.soldetix.supersdk;

import android.app.Activity;

import com.ly.sdk.LYUserAdapter;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.utils.Arrays;

public class CSSuperSDKUser extends LYUserAdapter{

    /**
     * Touching the singleton here runs manager construction, and with it Downjoy initialization,
     * when the user adapter is created.
     */
    public CSSuperSDKUser(Activity context){
        CSSuperSDKManager.getInstance();
    }
    
    /**
     * isSupportMethod answers true only for these four names.
     */
    private String[] supportedMethods = {
        "login",
        "logout",
        "exit",
        "submitExtraData",
    };
    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
    
    @Override
    public void login() {
	    CSSuperSDKManager.getInstance().login();
    }
    
    @Override
    public void exit(){
        CSSuperSDKManager.getInstance().exit();
    }
    
    @Override
    public void logout(){
        CSSuperSDKManager.getInstance().logout();
    }
    
    @Override
    public void submitExtraData(UserExtraData data) {
	    CSSuperSDKManager.getInstance().submitRoleInfo(data);
    }

}

/*
 * Pay plug-in for LYSDK. Every order passes straight to the shared CSSuperSDKManager, and the
 * constructor makes sure that manager exists before the first pay call.
 */
package com.soldetix.supersdk;

import android.app.Activity;

import com.ly.sdk.LYPayAdapter;
import com.ly.sdk.PayParams;

/**
 * Forwards pay to the CSSuperSDKManager singleton.
 */
public class CSSuperSDKPay extends LYPayAdapter{

	public CSSuperSDKPay(Activity context){
		// Creates the manager here, as CSSuperSDKUser does. The activity argument is not used.
		CSSuperSDKManager.getInstance();
	}

	@Override
	public void pay(PayParams data) {
		CSSuperSDKManager.getInstance().pay(data);
	}

}

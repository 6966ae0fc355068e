/*
 * Reads one value from the application's manifest meta-data as a string, so an integer entry 5
 * becomes "5". It returns null when the key or the meta-data bundle is absent, or when the package
 * lookup fails.
 */
package com.soldetix.supersdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {
	public static String getMetaData(Context context, String key){
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			Bundle metaData = appInfo.metaData;
			
			if(metaData != null){
				Object obj = metaData.get(key);
				if(obj != null){
					return obj + "";
				}
			}

		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		return null;
	}
}

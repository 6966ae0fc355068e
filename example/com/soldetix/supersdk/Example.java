// Does LYSDK's part once, under Robolectric: makes a game activity, creates the plug-ins as LYSDK
// does, makes each call and presses the stand-ins' buttons. Each result is printed.
package com.soldetix.supersdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.widget.EditText;

import com.ly.sdk.*;
import com.ly.sdk.notice.*;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Clicks a button on the newest dialog, then runs what is queued on the main looper, so the
	 * dialog's dismissal and anything it posts are done before the next call.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() {
		// Sends Log output to standard output, which is how each result gets printed.
		ShadowLog.stream = System.out;
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// LYSDK is set up before any plug-in is made. The notice id and key let the notice init
		// succeed, and CHANNEL_SORT_ID is the channel it reports.
		LYSDK.getInstance().init(game, new SDKParams(Map.of("NOTICE_APPID", "notice-app", "NOTICE_APPKEY", "notice-key", "CHANNEL_SORT_ID", "7")));
		CSSuperSDKUser user = new CSSuperSDKUser(game);
		CSSuperSDKPay pay = new CSSuperSDKPay(game);
		CSSuperSDKNotice notice = CSSuperSDKNotice.getInstance();

		user.login();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("player1");
		// Log in turns the typed name into the account.
		press(AlertDialog.BUTTON_POSITIVE);
		UserExtraData role = new UserExtraData();
		role.setDataType(3);
		role.setRoleID("r1");
		role.setRoleName("Hero");
		// Role data is sent while logged in; after logout the plug-in reports nothing for it.
		user.submitExtraData(role);
		PayParams order = new PayParams();
		// The price is in cents, so 600 shows as 6.0 yuan in the payment dialog.
		order.setPrice(600);
		order.setProductName("60 gems");
		order.setExtAppData("{\"sign\":\"cp-sign\"}");
		pay.pay(order);
		// The stub's Pay button answers unpaid, so this prints a pay failure.
		press(AlertDialog.BUTTON_POSITIVE);
		user.logout();

		// Announcement init comes first, because the dialog opens on the activity given here.
		notice.initAnnouncement(game, (code, msg) -> System.out.println("notice init: " + code + " " + msg));
		NoticeDataParams data = new NoticeDataParams();
		data.setRoleId("r1");
		notice.showAnnouncement(data, new IAnnouncementListener() {
			public void onAnnouncementShow(AnnouncementType t, HashMap<String, Object> d) { System.out.println("notice shown: " + t); }
			public void onAnnouncementClick(AnnouncementType t, HashMap<String, Object> d) { System.out.println("notice clicked"); }
			public void onAnnouncementDismiss(int code, String msg) { System.out.println("notice dismissed: " + msg); }
			public void onAnnouncementDataTrack(JSONObject json) { System.out.println("notice track: " + json); }
		});
		press(AlertDialog.BUTTON_POSITIVE);

		LYSDK.getInstance().onPause();
		LYSDK.getInstance().onResume();
		user.exit();
		// Pressing Exit reports onExit(36).
		press(AlertDialog.BUTTON_POSITIVE);
	}
}

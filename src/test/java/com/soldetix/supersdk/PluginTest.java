/*
 * Robolectric tests of the Downjoy and notice plug-ins, checked through the log lines that LYSDK
 * and the stubs write and through the dialogs the stubs open. Each test starts with cleared
 * singletons, a new activity and an initialised LYSDK, and only then creates the user plug-in. The
 * plug-ins are driven in two ways: by pressing dialog buttons, or by putting in a Downjoy that
 * answers at once with a chosen state. Checks read only the newest log line for a tag, so
 * ShadowLog.reset is called wherever an older line would hide a missing one.
 */
package com.soldetix.supersdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;

import com.downjoy.*;
import com.edfremake.tools.GlobalAnnouncement;
import com.ly.sdk.*;
import com.ly.sdk.notice.*;

import java.lang.reflect.*;
import java.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	private Activity activity;
	private CSSuperSDKUser user;
	/**
	 * Listener calls are recorded here in the order they arrive.
	 */
	private final List<String> heard = new ArrayList<>();

	/**
	 * The order matters: the singletons are cleared first, so Downjoy.getInstance is null until
	 * something inits it again. LYSDK is then given the activity and params before the user
	 * plug-in is built, and building the plug-in logs the Downjoy init.
	 */
	@Before
	public void setUp() throws Exception {
		// The singletons outlive a test.
		for (Class<?> c : new Class<?>[] {CSSuperSDKManager.class, CSSuperSDKNotice.class, Downjoy.class}) clear(c);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		LYSDK.getInstance().init(activity, new SDKParams(Map.of("NOTICE_APPID", "id", "NOTICE_APPKEY", "key", "CHANNEL_SORT_ID", "7")));
		user = new CSSuperSDKUser(activity);
	}

	private static void clear(Class<?> c) throws Exception {
		// Each cleared class must declare a static field named instance, or setUp fails with
		// NoSuchFieldException.
		Field f = c.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	private static String last(String tag) {
		List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag(tag);
		// Gives null when the tag has no lines, which lets assertNull check that nothing was
		// reported.
		return l.isEmpty() ? null : l.get(l.size() - 1).msg;
	}

	private static AlertDialog dialog() { return ShadowAlertDialog.getLatestAlertDialog(); }

	private static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void login(String name) {
		user.login();
		((EditText) shadowOf(dialog()).getView()).setText(name);
		press(AlertDialog.BUTTON_POSITIVE);
	}

	/** A Downjoy in the manager that answers each dialog with this state and result. */
	private static void answer(final int state, final Object result) throws Exception {
		// Puts a Downjoy subclass into the manager's private field. It calls back synchronously
		// without opening a dialog, so the result is logged before login or pay returns. The
		// result must be a LoginInfo for login and a String for pay, or the cast fails. Exit and
		// the other methods still use the stub's own code.
		Field f = CSSuperSDKManager.class.getDeclaredField("downjoy");
		f.setAccessible(true);
		f.set(CSSuperSDKManager.getInstance(), new Downjoy() {
			@Override
			public void openLoginDialog(Activity a, CallbackListener<LoginInfo> l) { l.callback(state, (LoginInfo) result); }
			@Override
			public void openPaymentDialog(Activity a, float m, String p, String n, String b, String t, String e, String z,
					String zn, String r, String rn, String s, CallbackListener<String> l) { l.callback(state, (String) result); }
		});
	}

	@Test
	public void startInitsDownjoyFromMetaData() {
		// The merchant, app and server values come from the manifest meta-data, as
		// metaDataAsStringOrNull checks for MERCHANT_ID.
		assertEquals("onResult(1, init success)", last("LYSDK"));
		assertEquals("init merchant 1001, app 2002, server 1", last("Downjoy"));
	}

	@Test
	public void supportsItsFourMethods() {
		for (String m : new String[] {"login", "logout", "exit", "submitExtraData"}) assertTrue(user.isSupportMethod(m));
		// Pay belongs to the pay plug-in, so the user plug-in does not claim it.
		assertFalse(user.isSupportMethod("pay"));
	}

	@Test
	public void loginReportsTheAccountAndCancelReportsCancel() {
		login("ann");
		// mid is the hex form of the name's hash code and the token is a random UUID, hence the
		// loose patterns.
		assertTrue(last("LYSDK").matches("onLoginResult\\(\\{\"mid\":\"\\w+\",\"username\":\"ann\",\"nickname\":\"ann\",\"token\":\"[-\\w]+\"}\\)"));
		user.login();
		// Cancel answers 2001 with an empty LoginInfo, which is reported as code 5.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("onResult(5, login cancel)", last("LYSDK"));
	}

	@Test
	public void loginStates() throws Exception {
		answer(2002, new LoginInfo("", "", "", ""));
		user.login();
		assertEquals("onResult(5, login cancel)", last("LYSDK"));
		// Without this reset, the cancel line above would make the assertNull below pass even if
		// these states reported something.
		ShadowLog.reset();
		answer(2001, null);
		user.login();
		answer(2003, new LoginInfo("1", "a", "a", "t"));
		user.login();
		answer(2000, null);
		user.login();
		assertNull(last("LYSDK"));
	}

	@Test
	public void logoutClearsTheLogin() {
		login("ann");
		user.logout();
		assertEquals("onLogout()", last("LYSDK"));
		user.submitExtraData(role(3, "1", "hero", 5));
		// Nothing is logged for role data once the login is cleared.
		assertNull(last("submitResult-------->"));
	}

	@Test
	public void exitAnswersFromTheDialog() {
		user.exit();
		press(AlertDialog.BUTTON_POSITIVE);
		// Exit (2000) gives 36 and Stay (2002) gives 37.
		assertEquals("onExit(36)", last("LYSDK"));
		user.exit();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("onExit(37)", last("LYSDK"));
	}

	private static UserExtraData role(int type, String id, String name, long created) {
		UserExtraData d = new UserExtraData();
		d.setDataType(type);
		d.setRoleID(id);
		d.setRoleName(name);
		d.setRoleCreateTime(created);
		return d;
	}

	@Test
	public void submitExtraDataSendsRoleData() {
		login("ann");
		user.submitExtraData(role(3, "1", "hero", 5));
		// Type 3 goes to Downjoy as type 1. The zone is 0 and null, and the level is null, because
		// the role has no server or level set.
		assertEquals("zone 0 null, role 1 hero, level null, created 5, level up 0, type 1", last("submitResult-------->"));
	}

	@Test
	public void submitExtraDataRules() {
		login("ann");
		user.submitExtraData(role(2, "1", "hero", 0));
		// A create time of 0 is replaced by the fixed value in the expected string, and type 2 is
		// passed on as 2. Type 4 becomes 3.
		assertTrue(last("submitResult-------->").endsWith("created 1480747870001, level up 0, type 2"));
		user.submitExtraData(role(4, "1", "hero", 5));
		assertTrue(last("submitResult-------->").endsWith("type 3"));
		// None of the three calls below reaches Downjoy: type 1, an empty role id and an empty
		// role name are all dropped.
		ShadowLog.reset();
		user.submitExtraData(role(1, "1", "hero", 5));
		user.submitExtraData(role(3, "", "hero", 5));
		user.submitExtraData(role(3, "1", "", 5));
		assertNull(last("submitResult-------->"));
	}

	@Test
	public void lifecycleReachesDownjoyAndDestroyStopsIt() {
		login("ann");
		LYSDK.getInstance().onResume();
		assertEquals("resume", last("Downjoy"));
		LYSDK.getInstance().onPause();
		assertEquals("pause", last("Downjoy"));
		LYSDK.getInstance().onConfigurationChanged(new Configuration());
		assertEquals("configuration changed", last("Downjoy"));
		// After destroy, the Downjoy stub's instance is null.
		LYSDK.getInstance().onDestroy();
		assertEquals("destroy", last("Downjoy"));
		ShadowLog.reset();
		// Clears the remembered dialogs, so dialog() is null unless one of the calls below opens a
		// new one.
		ShadowAlertDialog.reset();
		user.login();
		user.logout();
		user.submitExtraData(role(3, "1", "hero", 5));
		new CSSuperSDKPay(activity).pay(new PayParams());
		assertNull(dialog());
		assertNull(last("LYSDK"));
		// Exit still reports onExit(36) with no dialog.
		user.exit();
		assertEquals("onExit(36)", last("LYSDK"));
	}

	private static String pay(int price, String ext) {
		PayParams p = new PayParams();
		p.setPrice(price);
		p.setProductName("gems");
		p.setExtAppData(ext);
		// The pay plug-in does not use its activity argument, so null works. Some dialog must
		// already be open, or dialog() gives null and getMessage fails.
		new CSSuperSDKPay(null).pay(p);
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void payOpensTheDialogAndUnpaidFails() {
		// 650 cents is 6.5 yuan; the sign is read from the sign field of the ext JSON.
		assertTrue(pay(650, "{\"sign\":\"abc\"}").matches("6.5 yuan for gems .*, sign abc"));
		press(AlertDialog.BUTTON_POSITIVE);
		// Pay answers 2001, which is reported as code 11.
		assertEquals("onResult(11, pay fail)", last("LYSDK"));
	}

	@Test
	public void paySignAndSuccess() throws Exception {
		// JSON without a sign field, text that is not JSON, and null all give an empty sign.
		assertTrue(pay(100, "{}").endsWith("sign "));
		assertTrue(pay(100, "not json").endsWith("sign "));
		assertTrue(pay(100, null).endsWith("sign "));
		answer(2000, null);
		// The fake answers 2000 and opens no dialog, so the helper reads an earlier dialog's
		// message; only the log line matters here.
		pay(100, "{}");
		assertEquals("onResult(10, pay success)", last("LYSDK"));
	}

	@Test
	public void noticeStartFollowsTheDebugFlag() throws Exception {
		ShadowLog.reset();
		CSSuperSDKNotice.getInstance().initAnnouncement(activity, (c, m) -> {});
		// The app is not debuggable, so the notice init writes nothing under the LYSDK tag.
		assertNull(last("LYSDK"));
		activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		// The notice singleton is cleared so that the second init runs on a fresh instance after
		// the flag is set.
		clear(CSSuperSDKNotice.class);
		CSSuperSDKNotice.getInstance().initAnnouncement(activity, (c, m) -> {});
		// The channel is the CHANNEL_SORT_ID given in setUp.
		assertEquals("init, channel 7 [ONLINE/ONLINE]", last("LYSDK"));
	}

	@Test
	public void initAnnouncementReportsAndLogs() {
		CSSuperSDKNotice.getInstance().initAnnouncement(activity, (c, m) -> heard.add(c + " " + m));
		assertEquals("[0 init success]", heard.toString());
		assertEquals("log/init/sdkclient announcement_start {}", ShadowLog.getLogsForTag("Point").get(0).msg);
		// Point first gets an announcement_start event with no fields, then the result with the
		// init code and message.
		assertEquals("log/init/sdkclient announcement_result {msg=init success, code=0}", last("Point"));
	}

	/**
	 * Each callback is recorded as a short string; show records roleId and track records the
	 * serverId from the JSON.
	 */
	private final IAnnouncementListener listener = new IAnnouncementListener() {
		public void onAnnouncementShow(AnnouncementType t, HashMap<String, Object> d) { heard.add("show " + t + " " + d.get("roleId")); }
		public void onAnnouncementClick(AnnouncementType t, HashMap<String, Object> d) { heard.add("click " + t); }
		public void onAnnouncementDismiss(int c, String m) { heard.add("dismiss " + c); }
		public void onAnnouncementDataTrack(JSONObject j) { heard.add("track " + j.optString("serverId")); }
	};

	private void show(String roleId, String facePhoto) {
		NoticeDataParams d = new NoticeDataParams();
		d.setServerId("s1");
		d.setRoleId(roleId);
		d.setFacePhotoLocation(facePhoto);
		// Init runs before each show, because the stub's dialog uses the activity from init.
		CSSuperSDKNotice.getInstance().initAnnouncement(activity, (c, m) -> {});
		CSSuperSDKNotice.getInstance().showAnnouncement(d, listener);
	}

	@Test
	public void showAnnouncementReachesTheListener() {
		show("r1", null);
		press(AlertDialog.BUTTON_POSITIVE);
		// Show and track arrive as the dialog opens, click arrives on OK, and dismiss arrives once
		// the looper has run.
		assertEquals("[show NOTICE r1, track s1, click NOTICE, dismiss 0]", heard.toString());
	}

	@Test
	public void noticeRoleIdAndType() throws Exception {
		show(null, "top");
		show("null", null);
		// A face photo location gives FACE_PHOTO. A null roleId and the string "null" both reach
		// the listener as an empty roleId.
		assertEquals("[show FACE_PHOTO , track s1, show NOTICE , track s1]", heard.toString());
		// transformType is private, so it is reached through reflection; a null library type maps
		// to NOTICE.
		Method m = CSSuperSDKNotice.class.getDeclaredMethod("transformType", GlobalAnnouncement.AnnouncementType.class);
		m.setAccessible(true);
		assertEquals(AnnouncementType.NOTICE, m.invoke(CSSuperSDKNotice.getInstance(), (Object) null));
	}

	@Test
	public void noticeSupportsEveryMethod() {
		// The notice plug-in answers true whatever the method name.
		assertTrue(CSSuperSDKNotice.getInstance().isSupportMethod("anything"));
	}

	@Test
	public void metaDataAsStringOrNull() {
		assertEquals("1001", Utils.getMetaData(activity, "MERCHANT_ID"));
		// A missing key gives null rather than an empty string.
		assertNull(Utils.getMetaData(activity, "NONE"));
	}
}

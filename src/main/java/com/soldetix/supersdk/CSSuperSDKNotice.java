/*
 * Adapts LYSDK's announcement interface to GlobalAnnouncement. The constructor points
 * CommonSettings at its online base URLs and ties logging to LYSDK's debug flag. initAnnouncement
 * keeps the activity and builds PatchParams from the NOTICE_APPID and NOTICE_APPKEY SDK params
 * plus the platform's channel sort ID. It reports start and result events through aliYunSls and
 * passes the init result to the caller's listener. showAnnouncement copies NoticeDataParams into
 * AnnouncementParams and relays every display callback to the caller's listener, converting
 * announcement types on the way.
 */
package com.soldetix.supersdk;

import android.app.Activity;
import android.content.Context;

import com.edfremake.tools.GlobalAnnouncement;
import com.edfremake.tools.params.AnnouncementParams;
import com.edfremake.tools.params.PatchData;
import com.edfremake.tools.params.PatchParams;
import com.edfremake.tools.tool.CommonSettings;
import com.jtly.jtlyanalyticsV2.Point;
import com.ly.sdk.LYNoticeAdapter;
import com.ly.sdk.LYSDK;
import com.ly.sdk.log.Log;
import com.ly.sdk.notice.AnnouncementType;
import com.ly.sdk.notice.IAnnouncementInitListener;
import com.ly.sdk.notice.IAnnouncementListener;
import com.ly.sdk.notice.NoticeDataParams;
import com.ly.sdk.platform.LYPlatform;

import java.util.HashMap;

import org.json.JSONObject;

public class CSSuperSDKNotice extends LYNoticeAdapter{
    private Activity mActivity;
    private static CSSuperSDKNotice instance = null;
    public static synchronized CSSuperSDKNotice getInstance() {
        if (instance == null) {
            instance = new CSSuperSDKNotice();
        }
        return instance;
    }
    /**
     * Each construction writes the shared CommonSettings values, so they are in place before any
     * init or show call made through this instance.
     */
    public CSSuperSDKNotice() {
        CommonSettings.getInstance().setBaseUrl(CommonSettings.BaseUrlType.ONLINE);
        CommonSettings.getInstance().setShowNoticeBaseUrl(CommonSettings.ShowNoticeBaseUrl.ONLINE);
        CommonSettings.getInstance().setTag("LYSDK");
        CommonSettings.getInstance().setShowLog(Log.isDebug(LYSDK.getInstance().getContext()));
    }
    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports every method name as supported.
        return true;
    }

    @Override
    public void initAnnouncement(Activity activity,final IAnnouncementInitListener listener) {
        // Stored so that the init-result callback reports its event against the same activity.
        mActivity = activity;
        PatchParams patchParams = new PatchParams();
        patchParams.setAppId(getAppId());
        patchParams.setAppKey(getAppKey());
        patchParams.setData(new PatchData(LYPlatform.getInstance().getChannelSortId()));
        // The start event carries an empty map, and the result event in the callback carries code
        // and msg.
        CSSuperSDKNotice.aliYunSls(mActivity, "announcement_start", new HashMap<String, Object>());
        GlobalAnnouncement.getInstance().init(mActivity, patchParams, new GlobalAnnouncement.InitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("code", code);
                hashMap.put("msg", msg);
                CSSuperSDKNotice.aliYunSls(mActivity, "announcement_result", hashMap);
                listener.onInitResult(code, msg);
            }
        });
    }

    @Override
    public void showAnnouncement(NoticeDataParams data,final IAnnouncementListener listener) {
        AnnouncementParams announcementParams = new AnnouncementParams();
        announcementParams.setAppId(getAppId());
        announcementParams.setAppKey(getAppKey());
        announcementParams.setServerId(data.getServerId());
        // A null role ID, or the literal text "null", becomes an empty string: a role ID of "null"
        // logs true and sends "", while "1001" is sent as is.
        if(data.getRoleId() != null && !"null".equals(data.getRoleId())){
            announcementParams.setRoleId(data.getRoleId());
        }else{
            Log.i("LYSDK","data.getRoleId() = " + "null".equals(data.getRoleId()));
            Log.i("LYSDK","data.getRoleId() = " + data.getRoleId());
            announcementParams.setRoleId("");
        }
        announcementParams.setSdkAccountId(data.getSdkAccountId());
        announcementParams.setChannelSortId(LYPlatform.getInstance().getChannelSortId());
        announcementParams.setGameLanguage(data.getGameLanguage());
        announcementParams.setGameRegion(data.getGameRegion());
        announcementParams.setFacePhotoLocation(data.getFacePhotoLocation());
        announcementParams.setNoticeDialogSceneId(data.getSceneId());
        announcementParams.setNoticePlatform(data.getPlatform());
        // Show and click callbacks pass their data map through unchanged after type conversion,
        // and dismiss and data-track callbacks are forwarded as received.
        GlobalAnnouncement.getInstance().showAnnouncement(announcementParams, new GlobalAnnouncement.ShowListener() {
            @Override
            public void onAnnouncementShow(GlobalAnnouncement.AnnouncementType type, HashMap<String, Object> data) {
                listener.onAnnouncementShow(transformType(type), data);
            }

            @Override
            public void onAnnouncementClick(GlobalAnnouncement.AnnouncementType type, HashMap<String, Object> data) {
                listener.onAnnouncementClick(transformType(type), data);
            }

            @Override
            public void onAnnouncementDismiss(int code, String msg) {
                listener.onAnnouncementDismiss(code, msg);
            }

            @Override
            public void onAnnouncementDataTrack(JSONObject jsonObject) {
                listener.onAnnouncementDataTrack(jsonObject);
            }
        });
    }


    /**
     * FACE_PHOTO maps to FACE_PHOTO; NOTICE, any other value and null all map to NOTICE, because
     * equals on a constant never matches null.
     */
    private AnnouncementType transformType(GlobalAnnouncement.AnnouncementType type){
        if(GlobalAnnouncement.AnnouncementType.NOTICE.equals(type)){
            return AnnouncementType.NOTICE;
        }else if (GlobalAnnouncement.AnnouncementType.FACE_PHOTO.equals(type)){
            return AnnouncementType.FACE_PHOTO;
        }
        return AnnouncementType.NOTICE;
    }

    /**
     * Read from LYSDK's SDK params on every call rather than cached, as is the app key below.
     */
    private String getAppId(){
        return LYSDK.getInstance().getSDKParams().getString("NOTICE_APPID");
    }

    private String getAppKey(){
        return LYSDK.getInstance().getSDKParams().getString("NOTICE_APPKEY");
    }

    /**
     * Sends a custom log point with the fixed values "log", "init" and "sdkclient" together with
     * the given key and map.
     */
    public static void aliYunSls(Context context, String key, HashMap<String, Object> hashMap){
        Point.reportCustomLog(context, "log", "init", key, "sdkclient", hashMap);
    }


}

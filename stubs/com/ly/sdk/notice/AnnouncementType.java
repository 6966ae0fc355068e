// Stand-in for LYSDK's announcement types.
package com.ly.sdk.notice;

public enum AnnouncementType { NOTICE, FACE_PHOTO }

/* Stand-in for the Easemob RTC layer (com.superrtc.mediamanager): one conference session, kept locally by EMediaManager. */
package com.superrtc.mediamanager;

import com.superrtc.sdk.VideoViewRenderer;

import java.util.HashMap;
import java.util.Map;

public class EMediaSession {
    public final String instanceId;
    public final String myName;
    final String ticket;
    final String extension;
    final EMediaSessionDelegate delegate;
    boolean joined;
    boolean closed;
    /** Own streams by stream id. */
    final Map<String, EMediaStream> published = new HashMap<String, EMediaStream>();
    /** Subscribed stream ids and the renderer each one draws into (may be null). */
    final Map<String, VideoViewRenderer> subscribed = new HashMap<String, VideoViewRenderer>();

    EMediaSession(String instanceId, String myName, String ticket, String extension, EMediaSessionDelegate delegate) {
        this.instanceId = instanceId;
        this.myName = myName;
        this.ticket = ticket;
        this.extension = extension;
        this.delegate = delegate;
    }

    public interface EMediaSessionDelegate {
        void joinMember(EMediaSession session, EMediaEntities.EMediaMember member);

        void exitMember(EMediaSession session, EMediaEntities.EMediaMember member);

        void addStream(EMediaSession session, EMediaStream stream);

        void removeStream(EMediaSession session, EMediaStream stream);

        void updateStream(EMediaSession session, EMediaStream stream);

        void passiveCloseReason(EMediaSession session, int reason, String desc);

        void notice(EMediaSession session, EMediaDefines.EMediaNoticeCode noticeCode, String utf8, String chinese, Object param);

        void changeRole(EMediaSession session);
    }
}

/*
 * Stand-in for the Easemob RTC layer (com.superrtc.mediamanager.EMediaManager). A conference is an
 * outside service and is not rebuilt: sessions, published and subscribed streams and settings are
 * kept here only, nothing is sent anywhere, and no remote member or stream ever appears. Every call
 * changes the local state at once and reports its result (onDone) on the library's own callback
 * thread, as the real library does. A ticket is a JSON object; its "confrId" becomes the session's
 * instanceId (a local id when absent) and its "memName" the session's myName.
 */
package com.superrtc.mediamanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;

import com.superrtc.sdk.VideoViewRenderer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EMediaManager {
    private static Context appContext;
    private static XClientBridger.Logcallbackfunc logger;
    private static EMediaManager instance;

    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "emedia-callback");
            t.setDaemon(true);
            return t;
        }
    });
    private final List<EMediaSession> sessions = new ArrayList<EMediaSession>();
    private final Map<String, VideoViewRenderer> remoteRenderers = new HashMap<String, VideoViewRenderer>();
    private VideoViewRenderer localRenderer;
    private int sessionSeq;
    private int streamSeq;
    private boolean muted;
    private boolean videoEnabled = true;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int videoMaxKbps;
    private int videoMinKbps;
    private int audioMaxKbps;
    private String serverUrl;
    private String serverUri;
    private int zoom;
    private long externalFrames;

    public static void initGlobal(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static synchronized EMediaManager getInstance() {
        if (instance == null) {
            instance = new EMediaManager();
        }
        return instance;
    }

    public static void setLoggerDelegate(XClientBridger.Logcallbackfunc delegate) {
        logger = delegate;
    }

    private static void log(String msg) {
        XClientBridger.Logcallbackfunc l = logger;
        if (l != null) {
            l.onLog(0, msg);
        }
    }

    /** Returns null when the ticket is not a JSON object. */
    public synchronized EMediaSession newSessionWithTicket(String ticket, String extension, EMediaSession.EMediaSessionDelegate delegate) {
        JSONObject json;
        try {
            json = new JSONObject(ticket);
        } catch (JSONException | NullPointerException e) {
            log("bad ticket: " + ticket);
            return null;
        }
        sessionSeq++;
        String id = json.optString("confrId", "");
        if (id.isEmpty()) {
            id = "session-" + sessionSeq;
        }
        EMediaSession session = new EMediaSession(id, json.optString("memName", ""), ticket, extension, delegate);
        sessions.add(session);
        log("new session " + id);
        return session;
    }

    public synchronized void join(EMediaSession session, String extension, EMediaEntities.EMediaIdBlockType block) {
        if (session == null || session.closed) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NO_SESSION, "no session");
            return;
        }
        session.joined = true;
        log("joined " + session.instanceId + " as " + session.myName);
        done(block, session.myName);
    }

    public synchronized void publish(EMediaSession session, EMediaPublishConfiguration config, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        // Reads only pubType, videoOff, mute and extension from the configuration; the real
        // library also uses the preview view and the video size to set up capture, and this stub
        // ignores them.
        EMediaStream stream = new EMediaStream();
        stream.streamId = session.instanceId + "-" + (++streamSeq);
        stream.memberName = session.myName;
        stream.streamType = config.pubType;
        stream.videoOff = config.videoOff || !videoEnabled;
        stream.audioOff = config.mute || muted;
        stream.extension = config.extension;
        session.published.put(stream.streamId, stream);
        log("published " + stream.streamId + " t=" + stream.streamType);
        done(block, stream.streamId);
    }

    public synchronized void unpublish(EMediaSession session, String streamId, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        if (session.published.remove(streamId) == null) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NO_STREAM, "stream not published: " + streamId);
            return;
        }
        done(block, streamId);
    }

    public synchronized void subscribe(EMediaSession session, String streamId, VideoViewRenderer renderer, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        session.subscribed.put(streamId, renderer);
        done(block, streamId);
    }

    public synchronized void updateSubscribe(EMediaSession session, String streamId, VideoViewRenderer renderer, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        if (!session.subscribed.containsKey(streamId)) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NO_STREAM, "stream not subscribed: " + streamId);
            return;
        }
        session.subscribed.put(streamId, renderer);
        done(block, streamId);
    }

    public synchronized void unsubscribe(EMediaSession session, String streamId, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        if (!session.subscribed.containsKey(streamId)) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NO_STREAM, "stream not subscribed: " + streamId);
            return;
        }
        session.subscribed.remove(streamId);
        remoteRenderers.remove(streamId);
        done(block, streamId);
    }

    public synchronized void sendCtrlMsgByStreamId(EMediaSession session, String streamId, int code, String arg, String msg, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        log("ctrl " + code + " to stream " + streamId + ": " + msg);
        done(block, null);
    }

    public synchronized void sendCtrlMsgByMemberId(EMediaSession session, String memberId, int code, String arg, String msg, EMediaEntities.EMediaIdBlockType block) {
        if (!check(session, block)) {
            return;
        }
        log("ctrl " + code + " to member " + memberId + ": " + msg);
        done(block, null);
    }

    public synchronized void exit(EMediaSession session, EMediaEntities.EMediaIdBlockType block) {
        if (session == null || session.closed) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NO_SESSION, "no session");
            return;
        }
        session.joined = false;
        session.closed = true;
        session.published.clear();
        session.subscribed.clear();
        sessions.remove(session);
        log("exited " + session.instanceId);
        done(block, null);
    }

    /** isLocal: sets the local renderer; otherwise sets (or with null clears) the renderer of streamId. */
    public synchronized void setVideoViews(String streamId, VideoViewRenderer local, VideoViewRenderer remote, boolean isLocal) {
        if (isLocal) {
            localRenderer = local;
        } else if (streamId != null) {
            if (remote == null) {
                remoteRenderers.remove(streamId);
            } else {
                remoteRenderers.put(streamId, remote);
            }
        }
    }

    /**
     * Only counts the bitmaps; the real library sends each one as a video frame of the published
     * stream.
     */
    public synchronized void inputExternalVideoData(Bitmap bitmap) {
        if (bitmap != null) {
            externalFrames++;
        }
    }

    public synchronized void setMuteEnabled(boolean mute) {
        muted = mute;
        for (EMediaSession s : sessions) {
            for (EMediaStream st : s.published.values()) {
                st.audioOff = mute;
            }
        }
    }

    public synchronized void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
        for (EMediaSession s : sessions) {
            for (EMediaStream st : s.published.values()) {
                if (st.streamType == EMediaDefines.EMediaStreamType.EMSTREAM_TYPE_NORMAL) {
                    st.videoOff = !enabled;
                }
            }
        }
    }

    public synchronized int getCameraFacing() {
        return cameraFacing;
    }

    /**
     * Only flips the stored facing value; the real library switches the camera that is capturing.
     */
    public synchronized void switchCamera() {
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /** A flash exists only on the back camera, and only if the device has one. */
    public synchronized boolean isSupportFlashLight() {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK && appContext != null
                && appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * These three setters only store the rate, and nothing in this stub reads it again; in the
     * real library the values bound the bitrate used for the published video and audio.
     */
    public synchronized void setVideoMaxKbps(int kbps) {
        videoMaxKbps = kbps;
    }

    public synchronized void setVideoMinKbps(int kbps) {
        videoMinKbps = kbps;
    }

    public synchronized void setAudioMaxKbps(int kbps) {
        audioMaxKbps = kbps;
    }

    public synchronized void setSpecificServerUrl(String url, String uri) {
        serverUrl = url;
        serverUri = uri;
        log("server " + url + " " + uri);
    }

    /**
     * Only writes a log line; the real library focuses the camera at that point of the preview.
     */
    public synchronized void manualFocus(float x, float y, int w, int h) {
        log("focus " + x + "," + y + " in " + w + "x" + h);
    }

    /** progress 0..100 of the camera's zoom range; only a change made by the user applies. */
    public synchronized void manualZoom(boolean fromUser, int progress) {
        // Only stores the clamped value; the real library also changes the camera's zoom.
        if (fromUser) {
            zoom = Math.max(0, Math.min(100, progress));
        }
    }

    private boolean check(EMediaSession session, EMediaEntities.EMediaIdBlockType block) {
        if (session == null || session.closed) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NO_SESSION, "no session");
            return false;
        }
        if (!session.joined) {
            fail(block, EMediaDefines.EMediaErrorCode.EMEDIA_ERROR_NOT_JOINED, "session not joined");
            return false;
        }
        return true;
    }

    private void done(final EMediaEntities.EMediaIdBlockType block, final Object result) {
        deliver(block, result, null);
    }

    private void fail(EMediaEntities.EMediaIdBlockType block, EMediaDefines.EMediaErrorCode code, String desc) {
        log("error " + code + ": " + desc);
        deliver(block, null, new EMediaEntities.EMediaError(code, desc));
    }

    private void deliver(final EMediaEntities.EMediaIdBlockType block, final Object result, final EMediaEntities.EMediaError error) {
        if (block == null) {
            return;
        }
        callbackThread.execute(new Runnable() {
            @Override
            public void run() {
                block.onDone(result, error);
            }
        });
    }
}

/*
 * Runs a visitor's audio and video call on the EMediaManager media library, from joining a room
 * through publishing, subscribing and leaving. Tickets given to putTicket wait in a queue and are
 * taken one at a time while the state is UNJOIN; each becomes a new session that is joined, and
 * the thread handling it blocks for up to three seconds for the result. A session delegate
 * receives member and stream events. Remote streams that arrive before any local stream is
 * published are held back, then handed to the registered CallManagerDelegate objects once a
 * publish succeeds. The join state, the current session and the published count are shared by the
 * join, publish, unpublish and exit paths, which run in library callbacks. Subscribe and the other
 * stream calls require a joined session, and endCall detaches the local view before exiting and
 * resetting that state.
 */
package com.hyphenate.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.util.EMLog;
import com.superrtc.mediamanager.EMediaDefines;
import com.superrtc.mediamanager.EMediaEntities;
import com.superrtc.mediamanager.EMediaManager;
import com.superrtc.mediamanager.EMediaPublishConfiguration;
import com.superrtc.mediamanager.EMediaSession;
import com.superrtc.mediamanager.EMediaStream;
import com.superrtc.mediamanager.ScreenCaptureManager;
import com.superrtc.mediamanager.XClientBridger;
import com.superrtc.sdk.VideoViewRenderer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final class with a private constructor; the only instance comes from the package-private
 * getInstance.
 */
public final class CallManager {
    /**
     * Suffix appended to the app's package name in getIncomingCallBroadcastAction; for a package
     * com.example.app the action is com.example.app.action.incomingcall.
     */
    private static final String IncomingCallAction = ".action.incomingcall";
    static final String TAG = "callcore";
    /**
     * Assigned once in the constructor from EMediaManager.getInstance() after the library's global
     * init.
     */
    private EMediaManager mediaManager;
    /**
     * One delegate object, built in the constructor and passed to every session that startJoin
     * creates.
     */
    private EMediaSession.EMediaSessionDelegate sessionDelegate;
    /**
     * Compared against incoming member and stream names so that events carrying this name are not
     * recorded or forwarded.
     */
    private String currentMemberName;
    /**
     * Stream id returned by the screen-share publish on the LOLLIPOP-and-later path;
     * unPublishWindow does nothing while it is null, and exit resets it.
     */
    private String shareUid;
    /**
     * Remote streams keyed by streamId; used to drop repeated add events and to detect when the
     * last remote stream is removed.
     */
    private final Map<String, EMediaStream> currentStreams = Collections.synchronizedMap(new HashMap<String, EMediaStream>());
    /**
     * Remote members keyed by memberName; the first entry stored for a name is kept until that
     * member exits.
     */
    private final Map<String, EMediaEntities.EMediaMember> mediaMemberMap = Collections.synchronizedMap(new HashMap<String, EMediaEntities.EMediaMember>());
    private EMediaSession currentSession;
    /**
     * Synchronized list, but every iteration in the notify methods still locks on it, because
     * iterating a synchronized list requires holding its lock.
     */
    private final List<CallManagerDelegate> delegates = Collections.synchronizedList(new ArrayList<CallManagerDelegate>());
    /**
     * Remote streams received while publishedCount is zero, keyed by streamId;
     * notifyUnPublishedStreams delivers and clears them after a successful publish.
     */
    private final Map<String, ReceivedStream> unPublishedStreamMaps = Collections.synchronizedMap(new HashMap<String, ReceivedStream>());
    /**
     * Counts successful publishes minus successful unpublishes, and exit resets it to zero; any
     * value above zero makes stream events go straight to delegates.
     */
    private volatile int publishedCount;
    /**
     * 当前加入状态
     */
    private JoinState currentJoinState = JoinState.UNJOIN;
    /**
     * Join requests waiting for the state to return to UNJOIN; a successful publish empties it.
     */
    private ConcurrentLinkedQueue<TicketEntity> ticketQueue = new ConcurrentLinkedQueue<TicketEntity>();
    /**
     * Ticket from the last startJoin with escaped quotes restored.
     */
    private String oldTicket;
    private CallSurfaceView localSurfaceView;
    /**
     * Extend object from the last startJoin, reused by getPubConfig so the published stream
     * carries the same extension as the session.
     */
    private JSONObject currentExtendJson;
    /**
     * Starts with default options; setCallOption ignores null, and exit resets only the mute and
     * video-off flags.
     */
    private CallOption callOption = new CallOption();
    /**
     * Nickname of the ticket being joined, set in dealWithTicket and cleared by exit.
     */
    private String callNickName;

    private static CallManager sInstance;

    private CallManager() {
        // Global init receives the ChatClient application context before the shared manager
        // instance is fetched.
        EMediaManager.initGlobal(ChatClient.getInstance().getContext());
        mediaManager = EMediaManager.getInstance();
        // Library log lines go to EMLog at debug level with the level number and text.
        EMediaManager.setLoggerDelegate(new XClientBridger.Logcallbackfunc() {
            @Override
            public void onLog(int i, String s) {
                EMLog.d(TAG, "i->" + i + ", s ->" + s);
            }
        });
        // Handles every callback from the media session; stream events are forwarded to delegates
        // or buffered, depending on publishedCount.
        sessionDelegate = new EMediaSession.EMediaSessionDelegate() {

            @Override
            public void joinMember(EMediaSession session, EMediaEntities.EMediaMember member) {
                log("CallDelegate: onMemberJoin: instanceId=" + session.instanceId + ", memberName=" + member.memberName);
                CallManager.this.info("C-> joined member [" + member.memberName + ",ext=" + member.extension + "]");
                // A member whose name matches currentMemberName, ignoring case, is not added to
                // mediaMemberMap.
                if (member.memberName.equalsIgnoreCase(currentMemberName)) {
                    return;
                }
                addMember(member);
            }

            @Override
            public void exitMember(EMediaSession session, EMediaEntities.EMediaMember member) {
                log("CallDelegate: onMemberExit: instanceId=" + session.instanceId + ", memberName=" + member.memberName);
                CallManager.this.info("C-> exited member [" + member.memberName + ",ext=" + member.extension + "]");
                // Removal is keyed only by memberName, so a later entry under the same name is
                // also removed.
                removeMember(member);

            }

            @Override
            public void addStream(EMediaSession session, EMediaStream stream) {
                LOGI("CallDelegate: onAddStream: instanceId=" + session.instanceId + ", [" + stream.memberName + "]-[" + stream.streamId + "]-[" + stream.streamName + "], t=" + stream.streamType + ", v=" + (!stream.videoOff) + ", a=" + (!stream.audioOff) + ",ext=" + stream.extension);
                // The local member's own streams are never tracked or reported as remote streams.
                if (stream.memberName.equals(currentMemberName)) {
                    return;
                }
                // A stream id that is already tracked is ignored, so each id is reported at most
                // once until it is removed.
                if (currentStreams.containsKey(stream.streamId)) {
                    return;
                }
                currentStreams.put(stream.streamId, stream);
                // Before any local publish the stream is only buffered. For example, a remote
                // stream that arrives before acceptCall is held, then delivered by
                // notifyUnPublishedStreams when the publish callback succeeds.
                if (publishedCount > 0) {
                    notifyDelegateAddStream(session, stream);
                } else {
                    // Locking the map keeps this put from interleaving with
                    // notifyUnPublishedStreams, which iterates and clears the map under the same
                    // lock.
                    synchronized (unPublishedStreamMaps) {
                        ReceivedStream receivedStream = new ReceivedStream();
                        receivedStream.session = session;
                        receivedStream.stream = stream;
                        unPublishedStreamMaps.put(stream.streamId, receivedStream);
                    }
                }
            }

            @Override
            public void removeStream(EMediaSession session, EMediaStream stream) {
                LOGI("CallDelegate: removeStreamWithId: instanceId=" + session.instanceId + ", memberName=" + stream.memberName + ", streamId=" + stream.streamId + ",ext=" + stream.extension);
                if (currentStreams.containsKey(stream.streamId)) {
                    currentStreams.remove(stream.streamId);
                }
                // Without a publish, the buffered entry is only dropped, so delegates never get a
                // remove for a stream whose add they were never sent.
                if (publishedCount > 0) {
                    notifyDelegateRemoveStream(session, stream);
                } else {
                    synchronized (unPublishedStreamMaps) {
                        if (unPublishedStreamMaps.containsKey(stream.streamId)) {
                            unPublishedStreamMaps.remove(stream.streamId);
                        }
                    }
                }

                // When the last remote stream goes away while joined, delegates get onCallEnd with
                // reason 1 and "no other stream"; the session itself is not exited here.
                if (currentStreams.isEmpty() && currentJoinState == JoinState.JOINED) {
                    notifyDelegatepassiveCloseReason(session, 1, "no other stream");
                }
            }

            @Override
            public void updateStream(EMediaSession session, EMediaStream stream) {
                CallManager.this.log("C-> upd [" + session.myName + "]-[" + stream.streamId + "]-[" + stream.streamName + "], t=" + stream.streamType + ", v=" + (!stream.videoOff) + ", a=" + (!stream.audioOff) + ",ext=" + stream.extension);
                // With nothing published, an update only replaces an entry that is already
                // buffered, so the pending add later carries the newest stream state; updates for
                // unbuffered ids are dropped.
                if (publishedCount > 0) {
                    notifyDelegateUpdateStream(session, stream);
                } else {
                    synchronized (unPublishedStreamMaps) {
                        if (unPublishedStreamMaps.containsKey(stream.streamId)) {
                            ReceivedStream receivedStream = new ReceivedStream();
                            receivedStream.session = session;
                            receivedStream.stream = stream;
                            unPublishedStreamMaps.put(stream.streamId, receivedStream);
                        }
                    }
                }

            }

            @Override
            public void passiveCloseReason(EMediaSession session, int reason, String desc) {
                LOGI("CallDelegate: onCallEnd: instanceId=" + session.instanceId + ", reason:" + reason + ",desc:" + desc);

                // The join state is reset only when the closing session is the current one, but
                // delegates are told about every close.
                if (null != session.instanceId && null != currentSession && session.instanceId.equals(currentSession.instanceId)){
                    currentJoinState = JoinState.UNJOIN;
                }

                notifyDelegatepassiveCloseReason(session, reason, desc);
            }

            @Override
            public void notice(EMediaSession session, EMediaDefines.EMediaNoticeCode noticeCode, String utf8, String chinese, Object param) {
                CallManager.this.info("C-> notice [" + noticeCode + "]-[" + utf8 + "]-[" + chinese + "]-[" + param + "]");

                // Publish and subscription setup notices are only logged here; they are forwarded
                // below like every other notice.
                if (noticeCode == EMediaDefines.EMediaNoticeCode.EMEDIA_NOTICE_PUBLISH_SETUP)
                    info("EMEDIA_NOTICE_PUBLISH_SETUP");
                else if (noticeCode == EMediaDefines.EMediaNoticeCode.EMEDIA_NOTICE_SUBSCRIPTION_SETUP)
                    info("EMEDIA_NOTICE_SUBSCRIPTION_SETUP");
                else if (noticeCode == EMediaDefines.EMediaNoticeCode.EMEDIA_NOTICE_TAKE_CAMERA_PICTURE) {
                    info("EMEDIA_NOTICE_TAKE_CAMERA_PICTURE" + " url=" + param.toString());

                    String username = ChatClient.getInstance().chatManager().currentChatUsername();
                    if (!TextUtils.isEmpty(username)) {
                        Message message = Message.createImageSendMessage(param.toString(), true, username);
                        JSONObject weiChat = ChatClient.getInstance().chatManager().getLatestSendWeichat();
                        if (null != weiChat) {
                            message.setAttribute("weichat", weiChat);
                        }
                        ChatClient.getInstance().chatManager().sendMessageWithoutRecord(message);
                    } else {
                        // With no current chat user the picture is not sent; the notice is still
                        // forwarded below.
                        EMLog.e(TAG, "lastest chat user is null");
                    }
                }


                // Maps each library notice to the public code; any code not listed stays
                // HMediaNoticeNone. For example, EMEDIA_NOTICE_RECONN becomes HMediaNoticeReconn,
                // whose noticeCode is 121.
                HMediaNoticeCode code = HMediaNoticeCode.HMediaNoticeNone;
                switch (noticeCode) {
                    case EMEDIA_NOTICE_NONE:
                        code = HMediaNoticeCode.HMediaNoticeNone;
                        break;
                    case EMEDIA_NOTICE_STATS:
                        code = HMediaNoticeCode.HMediaNoticeStats;
                        break;
                    case EMEDIA_NOTICE_RECONN:
                        code = HMediaNoticeCode.HMediaNoticeReconn;
                        break;
                    case EMEDIA_NOTICE_DISCONN:
                        code = HMediaNoticeCode.HMediaNoticeDisconn;
                        break;
                    case EMEDIA_NOTICE_CUSTOM_MSG:
                        code = HMediaNoticeCode.HMediaNoticeCustomMsg;
                        break;
                    case EMEDIA_NOTICE_POOR_QUALITY:
                        code = HMediaNoticeCode.HMediaNoticePoorQuality;
                        break;
                    case EMEDIA_NOTICE_OPEN_MIC_FAIL:
                        code = HMediaNoticeCode.HMediaNoticeOpenMicFail;
                        break;
                    case EMEDIA_NOTICE_PUBLISH_SETUP:
                        code = HMediaNoticeCode.HMediaNoticePublishSetup;
                        break;
                    case EMEDIA_NOTICE_OPEN_CAMERA_FAIL:
                        code = HMediaNoticeCode.HMediaNoticeOpenCameraFail;
                        break;
                    case EMEDIA_NOTICE_SUBSCRIPTION_SETUP:
                        code = HMediaNoticeCode.HMediaNoticeSubscriptionSetup;
                        break;
                    case EMEDIA_NOTICE_TAKE_CAMERA_PICTURE:
                        code = HMediaNoticeCode.HMediaNoticeTakeCameraPicture;
                        break;
                    default:
                        break;
                }
                notifyDelegateNotice(session, code, utf8, chinese, param);
            }

            // Role changes are ignored.
            @Override
            public void changeRole(EMediaSession session) {

            }
        };
    }

    /**
     * Lazily creates the singleton; the method is synchronized so that concurrent first calls
     * build only one instance and run the global init once.
     */
    static synchronized CallManager getInstance() {
        if (sInstance == null) {
            sInstance = new CallManager();
        }

        return sInstance;
    }

    /**
     * Callbacks that receive MediaStream objects built from the library's streams by
     * convertEMediaStreamToMediaStream; the session is not passed on.
     */
    public interface CallManagerDelegate {
        void onCallEnd(int reason, String desc);

        void onAddStream(MediaStream stream);

        void onUpdateStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onNotice(HMediaNoticeCode noticeCode, String utf8, String chinese, Object param);
    }

    /**
     * Pairs a buffered stream with the session it arrived on, for delivery once the first publish
     * succeeds.
     */
    private class ReceivedStream {
        EMediaStream stream;
        EMediaSession session;
    }

    public void setCallOption(CallOption callOption) {
        if (callOption != null) {
            this.callOption = callOption;
        }
    }

    /**
     * Built from the application's package name, so each app using this class gets its own action
     * string.
     */
    public String getIncomingCallBroadcastAction() {
        String action = ChatClient.getInstance().getContext().getPackageName() + IncomingCallAction;
        return action;
    }

    /**
     * Synchronized check-then-put: a repeated join under the same name keeps the first member
     * object.
     */
    private synchronized void addMember(EMediaEntities.EMediaMember member) {
        if (!mediaMemberMap.containsKey(member.memberName)) {
            mediaMemberMap.put(member.memberName, member);
        }
    }

    private synchronized void removeMember(EMediaEntities.EMediaMember member) {
        if (mediaMemberMap.containsKey(member.memberName)) {
            mediaMemberMap.remove(member.memberName);
        }
    }

    /**
     * Enqueues the ticket and tries to start it at once; if a join is in progress or done, it
     * stays queued for a later notifyJoin.
     */
    void putTicket(TicketEntity ticket) {
        ticketQueue.add(ticket);
        notifyJoin();
    }

    /**
     * Starts at most one ticket per call, and only from UNJOIN; dealWithTicket may block the
     * calling thread for up to three seconds.
     */
    private void notifyJoin() {
        info("notifyJoin: currentJoinState = " + currentJoinState.ordinal());
        if (currentJoinState == JoinState.UNJOIN) {
            info("ticketQueue: size = " + ticketQueue.size());
            if (!ticketQueue.isEmpty()) {
                TicketEntity ticket = ticketQueue.poll();
                dealWithTicket(ticket.ticket, ticket.nickname, ticket.extendJson);
            }
        }
    }

    /**
     * Returns null for names not recorded, including the member skipped by name in joinMember.
     */
    public EMediaEntities.EMediaMember getEMediaMember(String memberName) {
        if (mediaMemberMap.containsKey(memberName)) {
            return mediaMemberMap.get(memberName);
        }
        return null;
    }

    /**
     * The muted and videoOff arguments are ignored; an empty nickname makes getPubConfig use the
     * current user name.
     */
    @Deprecated
    public void acceptCall(boolean muted, boolean videoOff, Callback callback) {
        publish("", callback);
    }

    @Deprecated
    public void acceptCall(Callback callback) {
        publish("", callback);
    }

    public void acceptCall(String nickname, Callback callback) {
        publish(nickname, callback);
    }

    /**
     * Passing null to exit means the result of leaving is not reported to anyone.
     */
    public void endCall() {
        //断开链接前，移除本地视频显示
        setLocalView(null);

        exit(null);
    }

    public void pauseVoice() {
        // The flag is also stored in callOption, so configs built later by getPubConfig or
        // getSharePubConfig publish muted; exit clears it.
        mediaManager.setMuteEnabled(true);
        callOption.isMute = true;
    }

    public void resumeVoice() {
        mediaManager.setMuteEnabled(false);
        callOption.isMute = false;

    }

    public void pauseVideo() {
        // Stored in callOption as well, so later publish configs start with video off until
        // resumeVideo or exit.
        mediaManager.setVideoEnabled(false);
        callOption.isVideoOff = true;
    }

    public void resumeVideo() {
        mediaManager.setVideoEnabled(true);
        callOption.isVideoOff = false;
    }

    public int getCameraFacing() {
        return mediaManager.getCameraFacing();
    }

    public boolean isSupportFlashLight() {
        return mediaManager.isSupportFlashLight();
    }


    public synchronized void switchCamera() {
        mediaManager.switchCamera();
    }

    /**
     * 设置视频最大码率
     *
     * @param maxKbps kbit per second
     */
    public void setVideoMaxKbps(int maxKbps) {
        // Passed straight to the library; no range check is made here.
        mediaManager.setVideoMaxKbps(maxKbps);
    }

    /**
     * 设置视频最小码率
     *
     * @param minKbps kbit per second
     */
    public void setVideoMinKbps(int minKbps) {
        mediaManager.setVideoMinKbps(minKbps);
    }

    /**
     * 设置音频最大码率
     *
     * @param maxKbps kbit per second
     */
    public void setAudioMaxKbps(int maxKbps) {
        mediaManager.setAudioMaxKbps(maxKbps);
    }

    /**
     * Lock and wait object that dealWithTicket waits on; the join callbacks and startJoin's
     * session-creation failure path notify it.
     */
    final Object mutex = new Object();

    void dealWithTicket(final String ticket, String nickName, JSONObject extendJson) {
        // Sets JOINING, starts the join, then waits up to 3000 ms for a callback to leave JOINING.
        // If the state is still JOINING after the wait, it is forced back to UNJOIN so the next
        // ticket can be taken; a success arriving later still sets JOINED through startJoin's
        // onDone.
        this.callNickName = nickName;
        currentJoinState = JoinState.JOINING;
        info("current join state is joining");
        startJoin(ticket, extendJson, new Callback() {

            @Override
            public void onSuccess() {
                // Set before notifyAll under the mutex, so the waiter's re-check below sees JOINED
                // and stops waiting.
                currentJoinState = JoinState.JOINED;
                info("current join state is joined");

                synchronized (mutex) {
                    mutex.notifyAll();
                }

                try {
                    // Announces the joined call to the app with type "video", the session's own
                    // name as "from" and channel "kefu"; exceptions are caught so a failed
                    // broadcast does not escape the join callback.
                    final Intent intent = new Intent(getIncomingCallBroadcastAction());
                    intent.putExtra("type", "video");
                    intent.putExtra("from", currentSession.myName);
                    intent.putExtra("channel", "kefu");
                    ChatClient.getInstance().getContext().sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
                // The join failed; waking the waiter lets dealWithTicket return before the three
                // seconds are up.
                currentJoinState = JoinState.UNJOIN;
                info("current join state is unjoin");
                synchronized (mutex) {
                    mutex.notifyAll();
                }
            }
        });
        synchronized (mutex) {
            try {
                // The state is checked under the lock because the callbacks change it before
                // notifying under the same lock; if they already ran, there is no wait and no
                // missed notify.
                if (currentJoinState == JoinState.JOINING) {
                    mutex.wait(3000);
                }
            } catch (InterruptedException e) {
                EMLog.e(TAG, "dealWithTicker mutex wait InterruptedException");
                // Restores the interrupt flag after the wait is cut short, then falls through to
                // the timeout check below.
                Thread.currentThread().interrupt();
            }
        }
        // Timeout fallback: with no callback yet, the state is released so putTicket can start the
        // next ticket.
        if (currentJoinState == JoinState.JOINING) {
            currentJoinState = JoinState.UNJOIN;
        }
    }

    void setSpecificServerUrl(String url , String uri){
        // Ignored when the manager is absent.
        if (mediaManager != null) {
            mediaManager.setSpecificServerUrl(url , uri);
        }
    }

    /**
     * 正常加入频道
     *
     * @param ticket    入场票据
     * @param extendMap 扩展信息
     */
    void startJoin(String ticket, JSONObject extendMap, final Callback callback) {
        // Unlike dealWithTicket, this does not wait; the result arrives through the callback, and
        // session-creation failure is handled below without calling it.
        info("startJoin:ticket->" + ticket);
        // The ticket may carry HTML-escaped quotes, which are turned back into literal quotes
        // before the library sees it. For example, {&quot;a&quot;:1} becomes {"a":1}.
        oldTicket = ticket.replace("&quot;", "\"");

        // Kept so that getPubConfig can add the same extend object to the publish extension.
        currentExtendJson = extendMap;
        // Session extension, for example {"identity":"visitor","extend":{...}}; "extend" is left
        // out when extendMap is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identity", "visitor");
            if (null != extendMap) {
                jsonObject.put("extend", extendMap);
            }
            // If building the JSON throws, no new session is requested and currentSession keeps
            // its previous value.
            currentSession = mediaManager.newSessionWithTicket(oldTicket, jsonObject.toString(), sessionDelegate);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No session: the state returns to UNJOIN, any waiter in dealWithTicket is woken, and the
        // next queued ticket is tried. The callback is not called on this path.
        if (currentSession == null) {
            currentJoinState = JoinState.UNJOIN;
            synchronized (mutex) {
                mutex.notifyAll();
            }
            notifyJoin();
            return;
        }
        // join state indicates a joining operation
        currentJoinState = JoinState.JOINING;
        // Drops streams buffered from an earlier session before the new one can report any.
        unPublishedStreamMaps.clear();
        mediaManager.join(currentSession, null, new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError err) {
                // exit sets currentSession to null, so a join result that arrives after leaving is
                // ignored.
                if (currentSession == null) {
                    return;
                }
                // On failure the callback gets code -1 with the library's description, and the
                // next queued ticket is started.
                if (err != null) {
                    currentJoinState = JoinState.UNJOIN;
                    log("C-> join error " + err.code + "-[" + err.errorDescription + "]");
                    info("C-> join error " + err.code + "-[" + err.errorDescription + "]");
                    if (callback != null) {
                        callback.onError(-1, err.errorDescription);
                    }
                    notifyJoin();
                } else {
                    currentJoinState = JoinState.JOINED;
                    info("me joined Success");
                    log("C-> joined me");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });

    }

    public void addDelegate(CallManagerDelegate delegate) {
        // equals-based check, so the same delegate registered twice is notified once.
        if (!delegates.contains(delegate)) {
            delegates.add(delegate);
        }
    }

    public void removeDelegate(CallManagerDelegate delegate) {
        if (delegates.contains(delegate)) {
            delegates.remove(delegate);
        }
    }

    /**
     * A fresh MediaStream is built for each delegate inside the loop; null entries are skipped and
     * the session argument is unused.
     */
    private void notifyDelegateAddStream(final EMediaSession session, final EMediaStream stream) {
        synchronized (delegates) {
            for (CallManagerDelegate delegate : delegates) {
                if (delegate != null) {
                    delegate.onAddStream(convertEMediaStreamToMediaStream(stream));
                }
            }
        }
    }

    private void notifyDelegateRemoveStream(final EMediaSession session, final EMediaStream stream) {
        synchronized (delegates) {
            for (CallManagerDelegate delegate : delegates) {
                if (delegate != null) {
                    delegate.onRemoveStream(convertEMediaStreamToMediaStream(stream));
                }
            }
        }
    }

    private void notifyDelegateUpdateStream(final EMediaSession session, final EMediaStream stream) {
        synchronized (delegates) {
            for (CallManagerDelegate delegate : delegates) {
                if (delegate != null) {
                    delegate.onUpdateStream(convertEMediaStreamToMediaStream(stream));
                }
            }
        }
    }

    /**
     * The reason and description are passed as received; removeStream also calls this, with reason
     * 1.
     */
    private void notifyDelegatepassiveCloseReason(final EMediaSession session, final int reason, final String desc) {
        synchronized (delegates) {
            for (CallManagerDelegate delegate : delegates) {
                if (delegate != null) {
                    delegate.onCallEnd(reason, desc);
                }
            }
        }
    }

    private void notifyDelegateNotice(final EMediaSession session, final HMediaNoticeCode noticeCode, final String s1, final String s2, final Object param) {
        synchronized (delegates) {
            for (CallManagerDelegate delegate : delegates) {
                if (delegate != null) {
                    delegate.onNotice(noticeCode, s1, s2, param);
                }
            }
        }
    }


    /**
     * Config for screen sharing: desktop stream type, with the view set only when given. Width and
     * height are applied only when positive, so 0 keeps the library defaults. The extension has
     * identity and nickname but no "extend".
     */
    EMediaPublishConfiguration getSharePubConfig(String nickname, View shareView) {
        EMediaPublishConfiguration playerConfig = new EMediaPublishConfiguration();
        playerConfig.setVideoOff(callOption.isVideoOff);
        playerConfig.setMute(callOption.isMute);
        playerConfig.setUseBackCamera(callOption.useBackCamera);
        playerConfig.setPubType(EMediaDefines.EMediaStreamType.EMSTREAM_TYPE_DESKTOP);
        if (null != shareView) {
            playerConfig.setPubView(shareView);
        }

        if (callOption.videoHeight > 0) {
            playerConfig.setVheight(callOption.videoHeight);
        }
        if (callOption.videoWidth > 0) {
            playerConfig.setVwidth(callOption.videoWidth);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identity", "visitor");
            // An empty or null nickname falls back to the current user name; publishWindow always
            // passes null here.
            if (TextUtils.isEmpty(nickname)) {
                jsonObject.put("nickname", ChatClient.getInstance().currentUserName());
            } else {
                jsonObject.put("nickname", nickname);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        playerConfig.setExtension(jsonObject.toString());
        return playerConfig;
    }


    /**
     * Config for the camera stream: normal type with the current mute, video-off and camera
     * options. The extension is, for example,
     * {"identity":"visitor","extend":{...},"nickname":"..."}, with "extend" taken from the last
     * startJoin and omitted when absent.
     */
    EMediaPublishConfiguration getPubConfig(String nickname) {

        EMediaPublishConfiguration playerConfig = new EMediaPublishConfiguration();
        playerConfig.setVideoOff(callOption.isVideoOff);
        playerConfig.setMute(callOption.isMute);
        playerConfig.setUseBackCamera(callOption.useBackCamera);
        playerConfig.setPubType(EMediaDefines.EMediaStreamType.EMSTREAM_TYPE_NORMAL);
        if (callOption.videoHeight > 0) {
            playerConfig.setVheight(callOption.videoHeight);
        }
        if (callOption.videoWidth > 0) {
            playerConfig.setVwidth(callOption.videoWidth);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identity", "visitor");
            if (null != currentExtendJson) {
                jsonObject.put("extend", currentExtendJson);
            }
            if (TextUtils.isEmpty(nickname)) {
                jsonObject.put("nickname", ChatClient.getInstance().currentUserName());
            } else {
                jsonObject.put("nickname", nickname);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        playerConfig.setExtension(jsonObject.toString());
        return playerConfig;
    }

    /**
     * Publishes into currentSession as it stands; no session check is made here, unlike subscribe.
     */
    void publish(String nickname, final Callback callback) {
        EMediaPublishConfiguration playerConfig = getPubConfig(nickname);
        mediaManager.publish(currentSession, playerConfig, new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (error == null) {
                    info("C-> pub ok");
                    // A successful publish also marks the call joined and discards all queued
                    // tickets.
                    currentJoinState = JoinState.JOINED;
                    ticketQueue.clear();
                    // Once this is above zero, stream events bypass the buffer; the callback runs
                    // before the buffered streams are delivered.
                    publishedCount++;

                    if (callback != null) {
                        callback.onSuccess();
                    }
                    notifyUnPublishedStreams();
                } else {
                    // On failure publishedCount is unchanged, so remote streams keep being
                    // buffered.
                    info("C-> pub error [" + error.code + "]-[" + error.errorDescription + "]");

                    if (callback != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    }
                }

            }

        });
    }

    /**
     * Delivers every buffered stream as an add event, then empties the buffer. Both steps run
     * under the map lock, so a stream buffered concurrently is not lost between the loop and the
     * clear.
     */
    private void notifyUnPublishedStreams() {
        Log.e(TAG, "notifyUnPublishedStreams input:");
        synchronized (unPublishedStreamMaps) {
            Iterator<ReceivedStream> it = unPublishedStreamMaps.values().iterator();
            while (it.hasNext()) {
                ReceivedStream recv = it.next();
                notifyDelegateAddStream(recv.session, recv.stream);
                Log.e(TAG, "nootifyAddStream:" + recv.stream.streamId);
            }
            unPublishedStreamMaps.clear();
        }
    }

    /**
     * Unpublishes the given stream id from the current session; no session check is made here.
     */
    void unPublish(String streamId, final Callback callback) {
        info("C-> start unpub");
        mediaManager.unpublish(currentSession, streamId, new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (error != null) {
                    info("C-> unpub error [" + error.code + "]-[" + error.errorDescription + "]");
                    if (callback != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    }
                } else {
                    // Decremented only on success; reaching zero makes later remote streams buffer
                    // again.
                    publishedCount--;
                    info("C-> unpub ok");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Throws when no session exists, whereas the custom-message methods report that case through
     * the callback.
     */
    public void unSubscribe(final String streamId, final Callback callback) {
        if (currentSession == null) {
            throw new IllegalStateException("currentSession is null, please join first");
        }
        mediaManager.unsubscribe(currentSession, streamId, new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (error != null) {
                    log("C-> unsub error [" + error.code + "]-[" + error.errorDescription + "]");
                    if (callback != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    }
                } else {
                    log("C-> unsub [" + streamId + "]");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Rejects a null stream, then unsubscribes by its id.
     */
    public void unSubscribe(MediaStream stream, Callback callback) {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        unSubscribe(stream.streamId, callback);
    }

    /**
     * A null view subscribes with a null renderer; stream must not be null, because its streamId
     * is read before the call.
     */
    public void subscribe(final MediaStream stream, CallSurfaceView callSurfaceView, final Callback callback) {
        if (currentSession == null) {
            throw new IllegalStateException("currentSession is null, please join first");
        }
        mediaManager.subscribe(currentSession, stream.streamId, (callSurfaceView == null) ? null : callSurfaceView.getRenderer(), new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (error != null) {
                    log("C-> fail to subsr [" + stream.memberName + "]-[" + stream.streamId + "]-[" + stream.streamName + "], err=[" + error.code + "]-[" + error.errorDescription + "]");
                    if (callback != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    }
                } else {
                    info("C-> subsr [" + stream.memberName + "]-[" + stream.streamId + "]-[" + stream.streamName + "]");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Same session check as subscribe; it changes the renderer of an existing subscription, and a
     * null view passes a null renderer.
     */
    public void updateSubscribe(final String streamId, CallSurfaceView callSurfaceView, final Callback callback) {
        if (currentSession == null) {
            throw new IllegalStateException("currentSession is null, please join first");
        }
        mediaManager.updateSubscribe(currentSession, streamId, (callSurfaceView == null) ? null : callSurfaceView.getRenderer(), new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (error != null) {
                    log("C-> fail to updatesub [" + streamId + "], err=[" + error.code + "]-[" + error.errorDescription + "]");
                    if (callback != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    }
                } else {

                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Sends customMsg to one remote stream under the custom-message notice code. With no session,
     * the callback gets -1 and "session is null", and nothing is sent.
     */
    public void sendCustomWithRemoteStreamId(String remoteStreamId, String customMsg, final Callback callback) {
        if (currentSession == null) {
            if (null != callback)
                callback.onError(-1, "session is null");
            return;
        }
        mediaManager.sendCtrlMsgByStreamId(currentSession, remoteStreamId, EMediaDefines.EMediaNoticeCode.EMEDIA_NOTICE_CUSTOM_MSG.noticeCode, null, customMsg, new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (null != callback) {
                    if (error != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    } else {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Same as the stream-id variant but addressed by member id.
     */
    public void sendCustomWithRemoteMemberId(String remoteMemberId, String customMsg, final Callback callback) {
        if (currentSession == null) {
            if (null != callback)
                callback.onError(-1, "session is null");
            return;
        }
        mediaManager.sendCtrlMsgByMemberId(currentSession, remoteMemberId, EMediaDefines.EMediaNoticeCode.EMEDIA_NOTICE_CUSTOM_MSG.noticeCode, null, customMsg, new EMediaEntities.EMediaIdBlockType() {
            @Override
            public void onDone(Object obj, EMediaEntities.EMediaError error) {
                if (null != callback) {
                    if (error != null) {
                        callback.onError(error.code.errorcode, error.errorDescription);
                    } else {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Shares the screen. From LOLLIPOP on it publishes a desktop stream without a view and, after
     * success, feeds captured bitmaps into it. Earlier versions publish the activity's decor view
     * as the source. shareUid and publishedCount are updated only on the LOLLIPOP-and-later path.
     */
    public void publishWindow(Activity activity, final Callback callback) {
        if (currentSession == null) {
            if (null != callback)
                callback.onError(-1, "session is null");
            return;
        }
        final WeakReference<Activity> weakReferenceContext = new WeakReference<Activity>(activity);
        // A null activity returns here without calling the callback.
        if (null == weakReferenceContext.get()) {
            LOGI("activity is finished");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            EMediaPublishConfiguration playerConfig = getSharePubConfig(null, null);
            mediaManager.publish(currentSession, playerConfig, new EMediaEntities.EMediaIdBlockType() {
                @Override
                public void onDone(Object streamId, EMediaEntities.EMediaError error) {
                    if (error != null) {
                        LOGI("Publish failed code=" + error.code + ", desc=" + error.errorDescription);
                        if (null != callback) {
                            callback.onError(error.code.errorcode, error.errorDescription);
                        }
                    } else {
                        // The stream id from onDone is stored as a string so that unPublishWindow
                        // can unpublish it.
                        shareUid = String.valueOf(streamId);
                        publishedCount++;
                        LOGI("Publish success Stream id - " + streamId);
                        // If the activity is gone by now, the callback gets an error even though
                        // the stream was published and counted.
                        if (null == weakReferenceContext.get()) {
                            LOGI("activity is finished");
                            if (null != callback) callback.onError(-1, "activity is finished");
                            return;
                        }

                        if (null != callback) callback.onSuccess();

                        // Capture is set up only while the manager is idle, so a repeated share
                        // does not re-initialise it; capture itself starts in onActivityResult.
                        if (ScreenCaptureManager.getInstance().state == ScreenCaptureManager.State.IDLE) {
                            ScreenCaptureManager.getInstance().init(activity);
                            ScreenCaptureManager.getInstance().setScreenCaptureCallback(new ScreenCaptureManager.ScreenCaptureCallback() {
                                @Override
                                public void onBitmap(Bitmap bitmap) {
                                    mediaManager.inputExternalVideoData(bitmap);
                                }
                            });
                        }
                    }
                }
            });
        } else {
            // The activity was checked earlier in this method, but get() on the weak reference is
            // called again here, so it can return null by now.
            EMediaPublishConfiguration playerConfig = getSharePubConfig(null, weakReferenceContext.get().getWindow().getDecorView());
            mediaManager.publish(currentSession, playerConfig, new EMediaEntities.EMediaIdBlockType() {
                @Override
                public void onDone(Object streamId, EMediaEntities.EMediaError error) {

                    if (error != null) {
                        LOGI("Publish failed code = " + error.code + ", desc=" + error.errorDescription);
                        if (null != callback)
                            callback.onError(error.code.errorcode, error.errorDescription);
                    } else {
                        LOGI("Publish success Stream id - " + streamId);
                        if (null != callback) callback.onSuccess();
                    }
                }
            });

        }


    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 1000 on LOLLIPOP or later starts capture, passing on
        // the result and its data; everything else is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ScreenCaptureManager.getInstance().start(resultCode, data);
        }
    }

    public void unPublishWindow(final Callback callback) {
        // Nothing was shared through the LOLLIPOP path, so there is nothing to stop; the callback
        // is not called.
        if (null == shareUid) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stops feeding bitmaps before the stream is unpublished.
            ScreenCaptureManager.getInstance().stop();
        }
        unPublish(shareUid, callback);
    }

    public String getCallNickName() {
        return callNickName;
    }

    /**
     * 退出频道
     */
    private void exit(final Callback callback) {
        // Clears the nickname, mute and video-off flags and sets UNJOIN, even when there is no
        // session.
        callNickName = null;
        callOption.isVideoOff = false;
        callOption.isMute = false;
        currentJoinState = JoinState.UNJOIN;
        info("current join state is unjoin");
        // Session cleanup: publishedCount, both stream maps, shareUid and any active capture are
        // reset before the library exit is requested.
        if (currentSession != null) {
            publishedCount = 0;
            unPublishedStreamMaps.clear();
            currentStreams.clear();
            shareUid = null;
            if (ScreenCaptureManager.getInstance().state != ScreenCaptureManager.State.IDLE) {
                ScreenCaptureManager.getInstance().stop();
            }

            log("C-> exiting...");
            // The exit result arrives later, through the callback.
            mediaManager.exit(currentSession, new EMediaEntities.EMediaIdBlockType() {
                @Override
                public void onDone(Object obj, EMediaEntities.EMediaError error) {
                    if (error != null) {
                        log("C-> exit error " + error.code + "-[" + error.errorDescription + "]");
                        if (callback != null) {
                            callback.onError(error.code.errorcode, error.errorDescription);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        log("C-> exited me");
                    }
                }
            });
            // Cleared right after the exit call, so late join callbacks see no session and return,
            // and subscribe-style calls throw until the next join.
            currentSession = null;
        } else {
            log("currentSession is null");
        }
    }

    /**
     * A null view clears the local renderer; the final true argument is passed to the library as
     * given.
     */
    public void setLocalView(CallSurfaceView callSurfaceView) {
        if (callSurfaceView != null) {
            mediaManager.setVideoViews(null, callSurfaceView.getRenderer(), null, true);
        } else {
            mediaManager.setVideoViews(null, null, null, true);
        }
    }

    /**
     * A null stream id is ignored. A null view detaches the remote renderer and unsubscribes with
     * no callback, so unsubscribe errors go unreported.
     */
    public void setRemoteView(String streamID, CallSurfaceView callSurfaceView) {
        if (streamID == null) {
            return;
        }
        if (callSurfaceView != null) {
            setOtherVideoView(streamID, callSurfaceView.getRenderer());
        } else {
            setOtherVideoView(streamID, null);
            unSubscribe(streamID, null);
        }
    }

    /**
     * Sets only the remote renderer for one stream id, with the flag false, unlike the local view
     * call.
     */
    private void setOtherVideoView(String streamId, VideoViewRenderer renderer) {
        mediaManager.setVideoViews(streamId, null, renderer, false);
    }

    /**
     * info and log both end here, so every message is written at debug level under the "callcore"
     * tag.
     */
    private void LOGI(String msg) {
        EMLog.d(TAG, "" + msg);
    }

    private void info(String msg) {
        log(msg);
    }

    private void log(String msg) {
        LOGI(msg);
    }

    /**
     * Becomes JOINING when a ticket is handled and JOINED on join or publish success. It returns
     * to UNJOIN on join failure, session-creation failure, the three-second timeout, passive close
     * of the current session, or exit.
     */
    private enum JoinState {
        UNJOIN,
        JOINING,
        JOINED
    }

    /**
     * Returns null for a null stream; otherwise copies the id, member, type, name, video and audio
     * flags, extension and csrc into a new MediaStream.
     */
    private MediaStream convertEMediaStreamToMediaStream(EMediaStream stream) {
        if (stream == null) {
            return null;
        }

        return new MediaStream(stream.streamId, stream.memberName, stream.streamType, stream.streamName,
                stream.videoOff, stream.audioOff, stream.extension, stream.csrc);
    }

    /**
     * Public notice codes that the session delegate maps library notices onto; each constant
     * carries the numeric code shown.
     */
    public enum HMediaNoticeCode {
        /**
         * 没有通知
         */
        HMediaNoticeNone(0),

        /**
         * 流统计信息
         */
        HMediaNoticeStats(100),

        /**
         * 与服务器连接断开
         */
        HMediaNoticeDisconn(120),

        /**
         * 与服务器重连
         */
        HMediaNoticeReconn(121),

        /**
         * 流质量差
         */
        HMediaNoticePoorQuality(122),

        /**
         * 发布流建立
         */
        HMediaNoticePublishSetup(123),

        /**
         * 订阅流建立
         */
        HMediaNoticeSubscriptionSetup(124),

        /**
         * 拍照完成
         */
        HMediaNoticeTakeCameraPicture(125),

        /**
         * 自定义消息
         */
        HMediaNoticeCustomMsg(126),

        /**
         * 打开摄像头失败
         */
        HMediaNoticeOpenCameraFail(201),

        /**
         * 打开mic失败
         */
        HMediaNoticeOpenMicFail(202),;


        /**
         * Numeric value of the notice, for example 201 for HMediaNoticeOpenCameraFail.
         */
        public final int noticeCode;

        HMediaNoticeCode(int noticeCode) {
            this.noticeCode = noticeCode;
        }

    }

    /**
     * Accepts and ignores the argument; it never throws.
     */
    @Deprecated
    public void setCameraFacing(int cameraFacing) throws HyphenateException {

    }

    public void manualFocus(float x, float y, int w, int h) {
        // Focus point and area are passed on unchanged, and the call is skipped when there is no
        // manager.
        if (mediaManager != null) {
            mediaManager.manualFocus(x, y, w, h);
        }
    }

    public void manualZoom(boolean fromUser, int progress) {
        // The zoom progress and whether it came from the user are passed on unchanged.
        if (mediaManager != null) {
            mediaManager.manualZoom(fromUser, progress);
        }
    }

    /**
     * One queued join request, holding what dealWithTicket needs: ticket, nickname and extend
     * object.
     */
    static class TicketEntity {
        String ticket;
        String nickname;
        JSONObject extendJson;

        TicketEntity(String ticket, String nickname, JSONObject extendJson) {
            this.ticket = ticket;
            this.nickname = nickname;
            this.extendJson = extendJson;
        }
    }
}

/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayer). It keeps the data source,
 * listeners and a play state; it renders and decodes nothing (a renderer/device is not rebuilt).
 * prepare() reads the media's duration with MediaMetadataRetriever (0 when unknown) and reports
 * loading and onPrepared on the main looper. While started, the position advances with the clock
 * and the media completes (or loops) when it reaches the duration.
 */
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

import java.util.HashMap;

public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String uri;
    /** Bumped by each prepare, new source and release, so a stale prepare result is dropped. */
    private int sourceSeq;
    private int state = idle;
    private long duration;
    private long position;
    private long startedAt;
    private boolean loop;
    private boolean autoPlay;
    private SurfaceHolder holder;
    private Surface surface;
    private OnPreparedListener onPrepared;
    private OnStateChangedListener onStateChanged;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;
    private OnInfoListener onInfo;
    private OnLoadingStatusListener onLoading;
    private OnRenderingStartListener onRenderingStart;

    private final Runnable reachEnd = new Runnable() {
        @Override
        public void run() {
            if (loop) {
                position = 0;
                startedAt = SystemClock.uptimeMillis();
                scheduleEnd();
                if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.LoopingStart, 0));
            } else {
                position = duration;
                setState(completion);
                if (onCompletion != null) onCompletion.onCompletion();
            }
        }
    };

    AliPlayer(Context context) {
    }

    @Override
    public void setDataSource(UrlSource source) {
        setUri(source == null ? null : source.getUri());
    }

    @Override
    public void setDataSource(VidSts source) {
        // The real player gets the play address from the VOD service using the STS credentials;
        // this stub resolves it locally through resolveUrl, and a null result makes the next
        // prepare report an error.
        setUri(source == null ? null : source.resolveUrl());
    }

    private void setUri(String uri) {
        handler.removeCallbacks(reachEnd);
        sourceSeq++;
        this.uri = uri;
        duration = 0;
        position = 0;
        setState(initalized);
    }

    @Override
    public void prepare() {
        if (uri == null) {
            fail("no data source");
            return;
        }
        if (state != initalized && state != stopped && state != error) {
            return;
        }
        final String preparing = uri;
        final int token = ++sourceSeq;
        if (onLoading != null) onLoading.onLoadingBegin();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token != sourceSeq) {
                    return;
                }
                duration = readDuration(preparing);
                position = 0;
                if (onLoading != null) {
                    onLoading.onLoadingProgress(100, 0f);
                    onLoading.onLoadingEnd();
                }
                setState(prepared);
                if (onPrepared != null) onPrepared.onPrepared();
                if (autoPlay) {
                    start();
                    if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.AutoPlayStart, 0));
                }
            }
        });
    }

    private static long readDuration(String uri) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                r.setDataSource(uri, new HashMap<String, String>());
            } else {
                r.setDataSource(uri);
            }
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void start() {
        if (state == completion) {
            position = 0;
        } else if (state != prepared && state != paused) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        setState(started);
        scheduleEnd();
    }

    @Override
    public void pause() {
        if (state != started) {
            return;
        }
        position = currentPosition();
        handler.removeCallbacks(reachEnd);
        setState(paused);
    }

    @Override
    public void stop() {
        if (state != prepared && state != started && state != paused && state != completion) {
            return;
        }
        handler.removeCallbacks(reachEnd);
        position = 0;
        setState(stopped);
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacks(reachEnd);
        sourceSeq++;
        uri = null;
        holder = null;
        surface = null;
        onPrepared = null;
        onStateChanged = null;
        onError = null;
        onCompletion = null;
        onInfo = null;
        onLoading = null;
        onRenderingStart = null;
        state = idle;
    }

    @Override
    public void seekTo(long pos) {
        if (state != prepared && state != started && state != paused && state != completion) {
            return;
        }
        position = Math.max(0, Math.min(pos, duration));
        if (state == started) {
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        }
        if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
    }

    @Override
    public long getDuration() {
        return duration;
    }

    private long currentPosition() {
        if (state != started) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(reachEnd);
        if (duration > 0) {
            handler.postDelayed(reachEnd, Math.max(0, duration - position));
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    private void fail(String msg) {
        handler.removeCallbacks(reachEnd);
        setState(error);
        if (onError != null) onError.onError(new ErrorInfo(-1, msg));
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void redraw() {
        // Nothing is rendered.
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChanged = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoading = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStart = l;
    }
}

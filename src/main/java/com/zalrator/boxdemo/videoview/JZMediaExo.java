/*
 * Bridges JiaoZi's JZMediaInterface calls to a MediaPlayer. The call order runs
 * onSurfaceTextureAvailable, then prepare, then openPlayer on the media thread, then prepareAsync,
 * with onPrepared forwarded to the Jzvd. Control calls (start, pause, seek, volume, speed,
 * surface) are posted to the media thread and do nothing without a player. The state queries read
 * mediaPlayer directly on the caller's thread. mediaPlayer and currentSlot are shared between the
 * two threads and guarded by synchronizing on this instance, and release undoes whatever
 * preparation is current.
 */
package com.zalrator.boxdemo.videoview;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Media engine for the JiaoZi players (MyJzvdStd.setUp(url, title, screen, JZMediaExo.class)).
 * The name says ExoPlayer, but ExoPlayer is not part of this build: playback runs on
 * android.media.MediaPlayer instead. Player calls run on a background thread of their own;
 * every player event is passed back to the Jzvd on the main thread.
 * Playback starts when the player's TextureView gets its surface: the first surface is kept in
 * SAVED_SURFACE so a player moved to another screen (fullscreen, back) draws on the same one.
 */
public class JZMediaExo extends JZMediaInterface {

    /**
     * Volatile so that reads on the main thread see the player set on the media thread. It is null
     * before openPlayer runs and after release.
     */
    private volatile MediaPlayer mediaPlayer;
    /**
     * Holds the player made by the current preparation; release() frees the one of its own
     * preparation even when the media thread has not made it yet.
     */
    private volatile MediaPlayer[] currentSlot;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // A repeated prepare first frees the old player and quits its thread, so only one
        // preparation is ever current.
        release();
        mMediaHandlerThread = new HandlerThread("JZMediaExo");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        // A fresh one-element array per preparation: it identifies that preparation and lets a
        // later release reach the player it makes.
        final MediaPlayer[] slot = new MediaPlayer[1];
        currentSlot = slot;
        mMediaHandler.post(new Runnable() {
            @Override
            public void run() {
                openPlayer(slot);
            }
        });
    }

    /**
     * Runs on the media thread: makes a player for the current url of the Jzvd (with its headers
     * and looping flag) and starts preparing it.
     */
    private void openPlayer(MediaPlayer[] slot) {
        try {
            MediaPlayer player = new MediaPlayer();
            // The slot is filled before the check, so a player made after release is still freed
            // by release's cleanup, which runs later on this same thread.
            slot[0] = player;
            // This pairs with the block in release. For prepare followed at once by release,
            // currentSlot is null by the time this runs, so the player is never published and the
            // queued cleanup releases slot[0].
            synchronized (this) {
                if (currentSlot != slot) {
                    return;
                }
                mediaPlayer = player;
            }
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The looping flag is read once, at preparation.
            player.setLooping(jzvd.jzDataSource.looping);
            player.setScreenOnWhilePlaying(true);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onPrepared();
                        }
                    });
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onAutoCompletion();
                        }
                    });
                }
            });
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, final int percent) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.setBufferProgress(percent);
                        }
                    });
                }
            });
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onSeekComplete();
                        }
                    });
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, final int what, final int extra) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onError(what, extra);
                        }
                    });
                    // True marks the error as handled, so MediaPlayer does not also call the
                    // completion listener.
                    return true;
                }
            });
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onInfo(what, extra);
                        }
                    });
                    // False reports the info as not handled; it has still been forwarded to the
                    // Jzvd.
                    return false;
                }
            });
            player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, final int width, final int height) {
                    toPlayer(new Runnable() {
                        @Override
                        public void run() {
                            jzvd.onVideoSizeChanged(width, height);
                        }
                    });
                }
            });
            // getCurrentUrl returns an Object; String.valueOf gives the text for Uri.parse.
            String url = String.valueOf(jzvd.jzDataSource.getCurrentUrl());
            player.setDataSource(jzvd.getContext(), Uri.parse(url), jzvd.jzDataSource.headerMap);
            // The saved texture is attached before preparing, so frames go to it from the start;
            // without one, video waits for setSurface.
            if (SAVED_SURFACE != null) {
                player.setSurface(new Surface(SAVED_SURFACE));
            }
            // prepareAsync returns at once, and the prepared listener fires later.
            player.prepareAsync();
        } catch (final Exception e) {
            toPlayer(new Runnable() {
                @Override
                public void run() {
                    jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    private void toPlayer(Runnable runnable) {
        // Before the first prepare there is no main handler, so events are dropped.
        if (handler != null) {
            handler.post(runnable);
        }
    }

    private void onMediaThread(Runnable runnable) {
        // After release this is null, so later controls are silently dropped.
        if (mMediaHandler != null) {
            mMediaHandler.post(runnable);
        }
    }

    @Override
    public void start() {
        onMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void pause() {
        onMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(final long time) {
        onMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // MediaPlayer takes int milliseconds; values above Integer.MAX_VALUE (about
                    // 24.8 days) would wrap.
                    mediaPlayer.seekTo((int) time);
                }
            }
        });
    }

    /**
     * Releases the player and stops its thread; the saved surface is dropped so the next player
     * starts on a fresh one.
     */
    @Override
    public void release() {
        final MediaPlayer[] slot;
        synchronized (this) {
            slot = currentSlot;
            currentSlot = null;
            mediaPlayer = null;
        }
        final HandlerThread thread = mMediaHandlerThread;
        if (mMediaHandler != null && thread != null) {
            // The surface is forgotten only when a media thread existed; a release with no
            // preparation behind it leaves SAVED_SURFACE as it is.
            SAVED_SURFACE = null;
            mMediaHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the preparation posted before it, so slot[0] is set by then.
                    if (slot != null && slot[0] != null) {
                        slot[0].setSurface(null);
                        slot[0].release();
                    }
                    // Controls posted before release run first because the queue keeps order, and
                    // quitting after the cleanup ends the thread.
                    thread.quit();
                }
            });
            // Clearing these drops later controls and leaves the next prepare's release nothing to
            // post.
            mMediaHandler = null;
            mMediaHandlerThread = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        onMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
            }
        });
    }

    @Override
    public void setSpeed(final float speed) {
        onMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    // Only the speed is changed on a copy of the current params; the other
                    // settings are kept.
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                }
            }
        });
    }

    @Override
    public void setSurface(final Surface surface) {
        onMediaThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Only the first texture starts preparation. A TextureView created later, e.g. for
        // fullscreen, is given the kept texture, so playback continues without preparing again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * false: the texture stays alive for reuse (SAVED_SURFACE).
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, so it can be
        // attached again.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

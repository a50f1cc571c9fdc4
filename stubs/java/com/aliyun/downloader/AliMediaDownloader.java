/*
 * Stand-in for the Aliyun player SDK's downloader (com.aliyun.downloader.AliMediaDownloader).
 * prepare() resolves the media address (see VidSts.resolveUrl) and reports one track, the
 * original file ("OD"); start() downloads the selected track with HttpURLConnection on a worker
 * thread into the save directory, as <vid>.mp4 (or the URL's file name when the vid is a URL).
 * All listener calls are made on the main looper; stop() cancels and deletes the partial file.
 */
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AliMediaDownloader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnPreparedListener onPrepared;
    private volatile OnProgressListener onProgress;
    private volatile OnCompletionListener onCompletion;
    private volatile OnErrorListener onError;
    private String saveDir;
    private String vid;
    private List<TrackInfo> tracks;
    private int selected = -1;
    private String filePath;
    /** Bumped by prepare, stop and release: a download whose number is stale stops quietly. */
    private volatile int run;

    AliMediaDownloader() {
    }

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnProgressListener(OnProgressListener l) {
        onProgress = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The real downloader asks the VOD service for the media's tracks using the STS credentials;
     * this stub never reads the credentials and builds its single track from resolveUrl.
     */
    public void prepare(VidSts source) {
        final int token = ++run;
        tracks = null;
        selected = -1;
        filePath = null;
        vid = source == null ? null : source.getVid();
        String url = source == null ? null : source.resolveUrl();
        if (url == null) {
            error(token, -1, "cannot resolve the media of vid " + vid);
            return;
        }
        List<TrackInfo> list = new ArrayList<TrackInfo>();
        list.add(new TrackInfo(0, "OD", url));
        tracks = Collections.unmodifiableList(list);
        final MediaInfo info = new MediaInfo(vid, tracks);
        main.post(new Runnable() {
            @Override
            public void run() {
                OnPreparedListener l = onPrepared;
                if (token == run && l != null) l.onPrepared(info);
            }
        });
    }

    public void selectItem(int index) {
        selected = index;
    }

    public void start() {
        final int token = run;
        if (tracks == null || selected < 0 || selected >= tracks.size()) {
            error(token, -1, "no prepared track selected");
            return;
        }
        if (saveDir == null) {
            error(token, -1, "no save dir");
            return;
        }
        final String url = tracks.get(selected).getVodPlayUrl();
        String name = vid.startsWith("http://") || vid.startsWith("https://")
                ? url.substring(url.lastIndexOf('/') + 1).replaceAll("[?#].*", "") : vid;
        if (name.isEmpty()) {
            name = "media";
        }
        if (name.indexOf('.') < 0) {
            name = name + ".mp4";
        }
        final File file = new File(saveDir, name);
        filePath = file.getAbsolutePath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(token, url, file);
            }
        }, "aliyun-download").start();
    }

    private void download(int token, String url, File file) {
        HttpURLConnection conn = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                error(token, code, "HTTP " + code + " for " + url);
                return;
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (token != run) {
                        break;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            progress(token, percent, false);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (token != run) {
                file.delete();
                return;
            }
            if (lastPercent != 100) {
                progress(token, 100, false);
            }
            progress(token, 100, true);
            main.post(new Runnable() {
                @Override
                public void run() {
                    OnCompletionListener l = onCompletion;
                    if (token == run && l != null) l.onCompletion();
                }
            });
        } catch (IOException e) {
            file.delete();
            error(token, -1, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void progress(final int token, final int percent, final boolean processing) {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnProgressListener l = onProgress;
                if (token != run || l == null) {
                    return;
                }
                if (processing) {
                    l.onProcessingProgress(percent);
                } else {
                    l.onDownloadingProgress(percent);
                }
            }
        });
    }

    private void error(final int token, final int code, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                OnErrorListener l = onError;
                if (token == run && l != null) l.onError(new ErrorInfo(code, msg));
            }
        });
    }

    /** Cancels a download in progress; its partial file is deleted and no more callbacks come. */
    public void stop() {
        run++;
    }

    public void release() {
        stop();
        onPrepared = null;
        onProgress = null;
        onCompletion = null;
        onError = null;
    }
}

/*
 * Records an MP4 clip from the device camera, with a live preview, and hands the file's path to
 * VideoListActivity. The camera opens in onResume once CAMERA and RECORD_AUDIO are granted, and it
 * is released in onPause. Preview needs both the camera and the surface holder, so whichever of
 * openCamera and surfaceCreated comes second starts it. startRecord unlocks the camera into a
 * MediaRecorder and starts a one-second tick that counts up to 60. stopRecord undoes each of these
 * steps. recording and recorded tell the buttons whether to stop first and whether a finished file
 * exists.
 */
package com.zalrator.boxdemo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.FileUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.videoview.FocusImageView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Record a boxing video on the spot: camera preview, start / stop, the time recorded, front or
 * back camera; "确定" hands the recorded file to VideoListActivity (preview, title, send).
 */
public class RecordvideoActivity extends BaseActivity implements SurfaceHolder.Callback {
    /** The longest recording, in seconds. */
    private static final int MAX_SECONDS = 60;

    TextView time;
    ImageButton img_start;
    Button img_enter;
    ImageView img_camera;
    SurfaceView surfaceView;
    FocusImageView mFocusImageView;

    private Camera camera;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder surfaceHolder;
    /**
     * The camera button flips this between back and front. startRecord also reads it to choose the
     * orientation hint.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean recording;
    /**
     * Set only when the recorder's stop() succeeds and reset by each new start, so the confirm
     * button accepts only a finished clip.
     */
    private boolean recorded;
    private int seconds;
    private String videoPath;
    /**
     * Created while the activity is constructed on the main thread, so tick runs on the UI thread,
     * where it updates the time view.
     */
    private final Handler timer = new Handler();
    /**
     * Reschedules itself every second while counting. When seconds goes from 59 to 60 it shows
     * 01:00 and calls stopRecord instead of posting again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            showTime();
            if (seconds >= MAX_SECONDS) {
                stopRecord();
            } else {
                timer.postDelayed(this, 1000);
            }
        }
    };

    public static void setartactivity(Context context) {
        context.startActivity(new Intent(context, RecordvideoActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_recordvideo);
    }

    @Override
    protected void initData() {
        super.initData();
        surfaceView.getHolder().addCallback(this);
        // Shows 00:00 before anything is recorded.
        showTime();
        img_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        img_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first finalizes the file, so a clip still in progress can be confirmed
                // directly.
                if (recording) {
                    stopRecord();
                }
                if (!recorded) {
                    ToastUtils.makeText("请先录制视频");
                    return;
                }
                VideoListActivity.startactivity(mContext, videoPath);
                finish();
            }
        });
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching is ignored while recording because the recorder is using the unlocked
                // camera.
                if (recording) {
                    return;
                }
                cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                        ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                // Release has to come first, because openCamera returns at once while a camera is
                // still held.
                releaseCamera();
                openCamera();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume, because onPause releases the camera. The camera opens only when
        // every requested permission was granted.
        XXPermissions.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            openCamera();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtils.makeText("需要相机和录音权限才能拍摄");
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recorder is stopped before the camera it uses is released.
        if (recording) {
            stopRecord();
        }
        releaseCamera();
    }

    private void openCamera() {
        // A repeated call, for example after a second resume, keeps the camera that is already
        // open.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            // If the chosen facing gives null, the no-argument open is tried as a fallback.
            if (camera == null) {
                camera = Camera.open();
            }
            // Turns the preview a quarter turn for portrait, matching the 90 degree hint
            // startRecord uses for the back camera.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (RuntimeException e) {
            camera = null;
            ToastUtils.makeText("无法打开相机");
        }
    }

    private void startPreview() {
        // Whichever of openCamera and surfaceCreated runs first returns here, and the later call
        // starts the preview.
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            ToastUtils.makeText("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startRecord() {
        if (camera == null) {
            ToastUtils.makeText("无法打开相机");
            return;
        }
        // The millisecond timestamp gives each recording a new file name under the SD root.
        videoPath = FileUtils.getSDRoot() + "/boxdemo/record_" + System.currentTimeMillis() + ".mp4";
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder may take the camera only after unlock. The failure path and stopRecord
            // lock it again so this object can keep driving the preview.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // The order follows MediaRecorder's state rules: sources, then output format, then
            // encoders and file, then prepare and start. Reordering these calls makes them throw.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // 270 for the front camera and 90 for the back, so the saved file's rotation fits each
            // facing in portrait.
            mediaRecorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mediaRecorder.setOutputFile(videoPath);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null) {
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
            ToastUtils.makeText("录制失败");
            return;
        }
        recording = true;
        recorded = false;
        seconds = 0;
        showTime();
        img_camera.setVisibility(View.INVISIBLE);
        img_start.setImageResource(R.drawable.boxingvideo_record_stop);
        // The first tick comes one second after start, in step with seconds starting at 0.
        timer.postDelayed(tick, 1000);
    }

    private void stopRecord() {
        // The pending tick is removed first, so it cannot call stopRecord again after the recorder
        // is gone.
        timer.removeCallbacks(tick);
        recording = false;
        try {
            // If stop() throws, recorded stays false because startRecord reset it, so confirm is
            // refused.
            mediaRecorder.stop();
            recorded = true;
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            ToastUtils.makeText("录制时间太短");
        }
        mediaRecorder.release();
        mediaRecorder = null;
        // Takes the camera back from the recorder so the preview and camera switching work again.
        camera.lock();
        img_camera.setVisibility(View.VISIBLE);
        img_start.setImageResource(R.drawable.boxingvideo_record_start);
    }

    private void showTime() {
        // Minutes and seconds, each in two digits: 75 seconds shows "01:15".
        time.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    public void finishactivity() {
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Kept current so that startRecord attaches the latest surface.
        surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that startPreview and startRecord skip a surface that is gone.
        surfaceHolder = null;
    }

    @Override
    protected void onNetReload(View v) {
    }
}

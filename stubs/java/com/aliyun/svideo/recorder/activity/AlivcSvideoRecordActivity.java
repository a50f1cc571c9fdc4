/*
 * Stand-in for the Aliyun short-video recorder module (com.aliyun.svideo.recorder.activity). The
 * camera recorder is a device part and is not rebuilt: this is a plain activity that takes the
 * recorder settings and the caller's entrance type and shows the allowed recording length. Its
 * "完成" button (android.R.id.button1) lets the user pick a video from the device (Matisse picker)
 * instead of recording one, saves the video's first frame as a JPEG cover in the cache dir and
 * hands both paths on ("video_url", "thumbnail") the way the recorder does: entrance 0 to the
 * publish step (TikPublishActivity), entrance 1 back to the training clock-in (onNewIntent).
 * Declare it in the manifest.
 */
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

public class AlivcSvideoRecordActivity extends Activity {
    public static final String EXTRA_PARAM = "alivc_record_param";
    public static final String EXTRA_ENTRANCE = "alivc_record_entrance";
    private static final int REQUEST_VIDEO = 41;

    public static void startRecord(Context context, AlivcRecordInputParam param, int entrance) {
        Intent intent = new Intent(context, AlivcSvideoRecordActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        intent.putExtra(EXTRA_ENTRANCE, entrance);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlivcRecordInputParam param = (AlivcRecordInputParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        if (param == null) {
            param = new AlivcRecordInputParam.Builder().build();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((param.getMinDuration() / 1000) + "-" + (param.getMaxDuration() / 1000) + "s");
        root.addView(text);
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> Matisse.from(this)
                .choose(EnumSet.of(MimeType.MP4, MimeType.MPEG, MimeType.QUICKTIME, MimeType.THREEGPP,
                        MimeType.MKV, MimeType.WEBM, MimeType.AVI))
                .maxSelectable(1)
                .forResult(REQUEST_VIDEO));
        root.addView(done);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> paths = Matisse.obtainPathResult(data);
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || paths.isEmpty()) {
            return;
        }
        String cover = saveCover(paths.get(0));
        if (cover == null) {
            Toast.makeText(this, "无法读取该视频", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent next = new Intent().putExtra("video_url", paths.get(0)).putExtra("thumbnail", cover);
        if (getIntent().getIntExtra(EXTRA_ENTRANCE, 0) == 1) {
            next.setClassName(this, "com.zalrator.boxdemo.activity.TrainingClockActivity");
            next.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            next.setClassName(this, "com.zalrator.boxdemo.activity.video.TikPublishActivity");
        }
        startActivity(next);
        finish();
    }

    /** The video's first frame as a JPEG in the cache dir, or null when it has none. */
    private String saveCover(String video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File file = new File(getCacheDir(), "record_cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

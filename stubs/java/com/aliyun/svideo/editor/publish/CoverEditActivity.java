/*
 * Stand-in for the Aliyun short-video editor module (com.aliyun.svideo.editor.publish). Plain
 * activity: takes the video path in "vidseo_path", previews the frame at the seek bar's time
 * (android.R.id.icon / android.R.id.progress, ms), and the confirm button (android.R.id.button1)
 * saves that frame as a JPEG under <Constants dir>/cover/ and returns RESULT_OK with its path in
 * "thumbnail". Without a frame it stays open; back returns RESULT_CANCELED. Declare it in the manifest.
 */
package com.aliyun.svideo.editor.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.aliyun.svideo.base.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CoverEditActivity extends Activity {
    public static final String KEY_PARAM_VIDEO = "vidseo_path";
    public static final String KEY_PARAM_RESULT = "thumbnail";

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean hasSource;
    private ImageView preview;
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        String path = getIntent().getStringExtra(KEY_PARAM_VIDEO);
        int duration = 0;
        if (path != null) {
            try {
                retriever.setDataSource(path);
                hasSource = true;
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = d == null ? 0 : (int) Long.parseLong(d);
            } catch (RuntimeException e) {
                hasSource = false;
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setId(android.R.id.icon);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        seekBar = new SeekBar(this);
        seekBar.setId(android.R.id.progress);
        seekBar.setMax(duration);
        root.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                preview.setImageBitmap(frameAt(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCover();
            }
        });
        preview.setImageBitmap(frameAt(0));
    }

    private Bitmap frameAt(int ms) {
        if (!hasSource) {
            return null;
        }
        try {
            return retriever.getFrameAtTime(ms * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void saveCover() {
        Bitmap frame = frameAt(seekBar.getProgress());
        if (frame == null) {
            Toast.makeText(this, "无法获取封面", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(Constants.SDCardConstants.getDir(this), "cover");
        File file = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Toast.makeText(this, "封面保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_PARAM_RESULT, file.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}

/*
 * Opens the Matisse picker as soon as the screen starts, limited to a single video of seven
 * container types. On a successful pick it passes the chosen path to VideoListActivity and closes.
 * A cancelled pick leaves the screen open so tv_choose can reopen the picker.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.EnumSet;
import java.util.List;

/**
 * Upload from the album: opens the picker for one video, then hands the chosen file to
 * VideoListActivity (preview, title, send).
 */
public class ChoiceLocalVideoActivity extends BaseActivity {
    /**
     * Request code that ties the picker's result back to onActivityResult; results with any other
     * code are ignored there.
     */
    private static final int REQUEST_VIDEO = 31;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, ChoiceLocalVideoActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choice_local_video);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("选择视频");
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
        // Opens the picker immediately on entry, so the user lands in the album rather than on
        // this screen.
        choose();
    }

    private void choose() {
        // maxSelectable(1) caps the pick at one file, so at most one path comes back and
        // paths.get(0) is the choice.
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.MP4, MimeType.MPEG, MimeType.QUICKTIME, MimeType.THREEGPP,
                        MimeType.MKV, MimeType.WEBM, MimeType.AVI))
                .countable(false)
                .maxSelectable(1)
                .imageEngine(new GlideV4ImageEngine())
                .forResult(REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick has a result code other than RESULT_OK and falls through,
        // leaving the screen open.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Guards the empty result with a toast, so get(0) below cannot go out of range.
            if (paths.isEmpty()) {
                ToastUtils.makeText("未选择视频");
                return;
            }
            VideoListActivity.startactivity(mContext, paths.get(0));
            // Finishing after the handoff keeps the back button from returning to this screen.
            finish();
        }
    }

    @Override
    protected void onNetReload(View v) {
    }
}

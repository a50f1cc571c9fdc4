/*
 * Publishing runs as three chained requests that share one loading dialog and the businessId
 * field. send validates the input, getBusinessId asks for an id, its success calls uploadVideo,
 * and the upload's success calls videoSave. Each step's error handler dismisses the dialog and
 * shows the server message, so a failure stops the chain at that step. Only videoSave's success
 * dismisses the dialog, posts UpdateVideoListEvent and closes the screen. The player is paused
 * with the activity, released on destroy and given the first chance at the back key.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateVideoListEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publish a boxing video chosen from the album or just recorded: preview it, give it a title and
 * send it. Sending takes a business id, uploads the file under it and saves the video, as the
 * short-video publisher does; the video lists then reload.
 */
public class VideoListActivity extends BaseActivity {
    JzvdStd jzvdStd;
    EditText et_title;

    /**
     * Local file path from the intent; used both for the preview and as the upload source.
     */
    private String videoPath;
    /**
     * Set by getBusinessId and read by uploadVideo and videoSave, so those two run only after a
     * non-empty id has arrived.
     */
    private String businessId;

    public static void startactivity(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("intent_data", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_list);
    }

    @Override
    protected void initData() {
        super.initData();
        videoPath = getIntent().getStringExtra("intent_data");
        // With no path the player is left unset, and send later refuses with a "file missing"
        // prompt.
        if (!TextUtils.isEmpty(videoPath)) {
            jzvdStd.setUp(videoPath, "", Jzvd.SCREEN_NORMAL);
        }
    }

    public void colosebtn() {
        finish();
    }

    /** Clears the title typed so far. */
    public void iv_delete() {
        et_title.setText("");
    }

    public void send() {
        String title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.makeText("请输入视频标题");
            return;
        }
        // The file is checked before any request, since the path may name a file that was deleted
        // after it was chosen.
        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            ToastUtils.makeText("视频文件不存在");
            return;
        }
        getBusinessId(title);
    }

    private void getBusinessId(final String title) {
        // Shown once here and kept open across all three requests; every exit from the chain
        // dismisses it.
        showLoadingDialog("发布中...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().getBusinessId(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // A null body, null data or empty id all count as failure and end the chain before
                // any upload.
                businessId = result == null || result.getData() == null ? null : result.getData().getBusinessId();
                if (TextUtils.isEmpty(businessId)) {
                    dismissLoadingDialog();
                    ToastUtils.makeText("保存失败，未获取到视频ID");
                    return;
                }
                uploadVideo(title);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void uploadVideo(final String title) {
        File file = new File(videoPath);
        // The file goes as a multipart part named "file", with its own file name and a generic
        // video media type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("video/*")));
        // The upload is keyed by the business id together with a field path naming where the file
        // belongs.
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().uploadfile1(businessId, "boxing_video.boxing_video_url", part)
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                // The upload's response body is not inspected; reaching _onNext is taken as
                // success.
                videoSave(title);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void videoSave(String title) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("boxingVideoTitle", title);
        // Links the saved record to the file uploaded under the same id.
        jsonObject.addProperty("boxingVideoId", businessId);
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().videoSave(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("视频上传成功");
                // Lets other screens that show video lists reload, so the new entry appears.
                EventBus.getDefault().post(new UpdateVideoListEvent());
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first, so a press it handles does not close the screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNetReload(View v) {
    }
}

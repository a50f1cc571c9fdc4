/*
 * Lets the user post a training check-in for a venue: a required text note, up to nine picked
 * images or one recorded video with its cover, and the device's location. initData fills a
 * three-column grid from mSelectList, then either starts a one-shot location fix or asks for
 * location permission; any later PermissionEvent retries the fix. Picked images arrive in
 * onActivityResult and a recorded clip arrives through onNewIntent, and both feed mSelectList for
 * display and mUploadList (plus mVideoList) for upload. Publishing uploads the files as multipart
 * parts, after which studentSubmitWork sends the note, coordinates and media type, closes the
 * screen and posts completion events.
 */
package com.zalrator.boxdemo.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AddImageAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.PermissionEvent;
import com.zalrator.boxdemo.event.RefreshDynamicEvent;
import com.zalrator.boxdemo.event.TaskClockCompleteEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PathUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.view.GlideV4ImageEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能： 训练打卡
 */
public class TrainingClockActivity extends BaseActivity {

    /**
     * Request code for the image picker, so onActivityResult can tell its result apart from the
     * other code, 1025, that it handles.
     */
    private static final int REQUEST_CODE_HEAD = 0x123;
    private String businessId;
    @BindView(R.id.et_message)
    AppCompatEditText etMessage;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    private AddImageAdapter mAdapter;
    /**
     * Items shown by the grid adapter: media paths or the video cover, followed by an empty string
     * kept at the end as a placeholder slot while the list holds fewer than nine entries.
     */
    private List<String> mSelectList = new ArrayList<>();
    /**
     * Recorded video paths sent by uploadVideo; filled only in onNewIntent and emptied only by the
     * delete-video action.
     */
    private List<String> mVideoList = new ArrayList<>();
    /**
     * Media paths to upload, without the placeholder; its size caps how many more images the
     * picker allows, as 9 minus the size.
     */
    private List<String> mUploadList = new ArrayList<>();
    /**
     * True once a recorded clip replaced the selection; it switches tap handling, the upload path
     * and studentWorkType.
     */
    private boolean isVideo = false;
    /**
     * True after images were picked, so the add tile opens the image picker directly instead of
     * the image/video sheet; reset when mUploadList becomes empty.
     */
    private boolean isChooseImg = false;
    private String id;
    private String venueName;
    private String info;
    /**
     * Set by the location listener; they stay 0.0 if no fix succeeded before publishing, and are
     * then sent as "0.0".
     */
    private double latitude;
    private double longitude;
    /**
     * Extra keys that onNewIntent reads for the cover path and the video path.
     */
    public static final String KEY_PARAM_THUMBNAIL = "thumbnail";
    public static final String KEY_PARAM_VIDEO = "video_url";
    private String thumbnail = "";
    private String videoUrl = "";
    /**
     * 0 until the add tile is tapped, then 1; it tells the 1025 result branch whether to check
     * location or media permissions.
     */
    private int type = 0;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_training_clock);
    }

    @Override
    protected void initData() {
        super.initData();
        // The record id comes in under intent_type and the venue name under intent_data, the same
        // keys that startActivity fills.
        id = getIntent().getStringExtra("intent_type");
        venueName = getIntent().getStringExtra("intent_data");
        tvVenueName.setText(venueName);

        // Seed the placeholder so the empty grid still shows one slot for adding media.
        mSelectList.add("");
        mAdapter = new AddImageAdapter(mSelectList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.setItemAnimator(new DefaultItemAnimator());
        rvImages.setAdapter(mAdapter);

        // Locating starts right away only if both location permissions are held; otherwise they
        // are requested, and permissionEvent calls getLocation when a PermissionEvent arrives.
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getLocation();
        } else {
            PermissionUtils.getPermission(mContext, true, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 功能：高德定位SDK 获取定位数据
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds a fresh client on every call and destroys any previous one first, so repeated calls
     * (on open and after permission events) do not leave two clients running; the result goes to
     * mLocationListener.
     */
    public void getLocation() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mLocationListener);
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationClient.setLocationOption(mLocationOption);

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //启动定位
        mLocationClient.startLocation();

    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored. Error code 0 stores the coordinates; any other code only
            // shows a failure toast and keeps the previous values.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                } else {
                    ToastUtils.show("定位失败");
                }
            }
        }
    };

    @Override
    protected void initEvent() {
        super.initEvent();
        /**
         * 功能： 添加图片,查看图片,删除视频
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_add) {
                    // Mark the media flow, so a later 1025 result checks the storage, camera and
                    // audio permissions.
                    type = 1;
                    if (isChooseImg) { // 已选过图片，继续选择图片

                        // All four permissions must be granted before the picker opens; otherwise
                        // they are requested and the tap does nothing else.
                        if (XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO)) {
                            // maxSelectable keeps the total at nine: with 4 images already in
                            // mUploadList, at most 5 more can be picked. Photos taken in the
                            // picker are shared through the app's file provider authority.
                            Matisse.from(TrainingClockActivity.this)
                                    .choose(MimeType.ofImage())
                                    .countable(true)
                                    .maxSelectable(9 - mUploadList.size())
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, getApplicationContext().getPackageName() + ".fileprovider"))
                                    .imageEngine(new GlideV4ImageEngine())
                                    .forResult(REQUEST_CODE_HEAD);
                        } else {
                            PermissionUtils.getPermission(mContext, true, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.RECORD_AUDIO);
                        }
                    } else {
                        // First add: an action sheet offers picking images (position 0) or
                        // recording a video (position 1).
                        new AlertView(null, null, "取消", null,
                                new String[]{"选择图片", "拍摄视频"},
                                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {

                                if (XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO)) {
                                    if (position == 0) {
                                        Matisse.from(TrainingClockActivity.this)
                                                .choose(MimeType.ofImage())
                                                .countable(true)
                                                .maxSelectable(9 - mUploadList.size())
                                                .capture(true)
                                                .captureStrategy(new CaptureStrategy(true, getApplicationContext().getPackageName() + ".fileprovider"))
                                                .imageEngine(new GlideV4ImageEngine())
                                                .forResult(REQUEST_CODE_HEAD);
                                    } else if (position == 1) {
                                        // Recording starts with default input parameters;
                                        // onNewIntent is where this screen takes a cover path and
                                        // a video path into the selection.
                                        AlivcRecordInputParam mInputParam = new AlivcRecordInputParam.Builder().build();
                                        AlivcSvideoRecordActivity.startRecord(mContext, mInputParam, 1);
                                    }
                                } else {
                                    PermissionUtils.getPermission(mContext, true, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.RECORD_AUDIO);
                                }
                            }
                        }).show();

                    }
                } else if (view.getId() == R.id.iv_cover) {
                    // In video mode a tap on the cover offers to delete the video; otherwise it
                    // opens the photo viewer.
                    if (isVideo) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setItems(new String[]{"删除视频"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // Deleting the video resets the three lists and both flags to
                                    // the starting state: one placeholder and no media, so the
                                    // next add offers the image/video choice again.
                                    mSelectList.clear();
                                    mUploadList.clear();
                                    mVideoList.clear();
                                    mSelectList.add("");
                                    isVideo = false;
                                    if (mUploadList.size() == 0) {
                                        isChooseImg = false;
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        });
                        builder.show();
                    } else {
                        // The viewer gets the tapped position and mUploadList as JSON; the
                        // position lines up with mUploadList because the placeholder is always
                        // last in mSelectList.
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putExtra("imageList", new Gson().toJson(mUploadList)); //传递集合为json对象
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        //长按删除
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press does nothing in video mode; the video is removed through the tap
                // dialog instead.
                if (isVideo) {

                } else {
                    if (view.getId() == R.id.iv_cover) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setItems(new String[]{"删除图片"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // The same position is removed from both lists, which relies
                                    // on mSelectList holding the upload paths in the same order
                                    // with the placeholder only at the end.
                                    mSelectList.remove(position);
                                    mUploadList.remove(position);
                                    // Removing an image from a full grid of nine leaves no
                                    // placeholder, so one is appended again.
                                    if (!mSelectList.contains("")) {
                                        mSelectList.add("");
                                    }
                                    if (mUploadList.size() == 0) {
                                        isChooseImg = false;
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        });
                        builder.show();
                    }
                }
                // Returning true consumes the long press in every case.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_HEAD) {
                // Each returned Uri is resolved to a file path; a Uri that throws is logged and
                // skipped, so lsUrlTemp can be shorter than the selection.
                List<Uri> obtainResult = Matisse.obtainResult(data);
                List<String> lsUrlTemp = new ArrayList<String>();
                for (Uri uri : obtainResult) {
                    try {
                        String path = PathUtils.getPath(this, uri);
                        lsUrlTemp.add(path);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (lsUrlTemp.size() > 0) {
                    // Drop the trailing placeholder, append the new paths, and add the placeholder
                    // back only while under nine items. Example: placeholder plus 3 images, and
                    // picking 2 more gives 5 paths plus the placeholder; reaching 9 paths leaves
                    // no placeholder.
                    if (mSelectList.size() > 0) {
                        mSelectList.remove(mSelectList.size() - 1);
                    }
                    mSelectList.addAll(lsUrlTemp);
                    mUploadList.addAll(lsUrlTemp);
                    if (mSelectList.size() < 9) {
                        mSelectList.add("");
                    }
                    isChooseImg = true;
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 1025) {
                if (type == 0) {
                    // This branch only reports the permission state with toasts and starts nothing
                    // itself.
                    if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)){
                         com.zalrator.boxdemo.util.ToastUtils.makeText("获得权限！");
                    } else if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        com.zalrator.boxdemo.util.ToastUtils.makeText("请到设置页授予权限");
                    }
                } else if (type == 1) {
                    if (XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                        com.zalrator.boxdemo.util.ToastUtils.makeText("获得权限！");
                    } else {
                        com.zalrator.boxdemo.util.ToastUtils.makeText("请到设置页授予权限");
                    }
                }
            }
        }
    }


    /**
     * 功能：上传视频
     *
     * @param url       文件路径列表
     * @param fieldName 文件夹名称字段
     * @param id        作品Id
     * @param suffix    拼接后缀
     */
    public void uploadVideo(final List<String> url, final String fieldName, final String id, final String suffix) {
        // Each path becomes an octet-stream multipart part named "file", and all parts go in one
        // upLoadFileList call with the id, folder field and suffix. On success studentSubmitWork
        // sends the check-in; on error the publish button is re-enabled so the user can try again.
        List<MultipartBody.Part> parts = new ArrayList<>(url.size());
        for (String str : url) {
            File file1 = new File(str);
            RequestBody photoRequestBody1 = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
            MultipartBody.Part photo1 = MultipartBody.Part.createFormData("file", file1.getName(), photoRequestBody1);
            parts.add(photo1);
        }
        // The upload itself runs on the io scheduler; the later subscribeOn(mainThread) only
        // decides where the doOnSubscribe step runs.
        Observable observable = ApiUtils.getApi().upLoadFileList(id, fieldName, suffix, parts)
                .compose(RxHelper.getObservaleTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {
                studentSubmitWork();
            }

            @Override
            protected void _onError(String message) {
                findViewById(R.id.tv_publish).setEnabled(true);
                ToastUtils.show(message);
                dismissLoadingDialog();

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Same multipart upload as uploadVideo. In video mode it carries the cover, and submission
     * waits for uploadVideo's success; in image mode its own success submits.
     */
    public void uploadImgList(final List<String> url, final String fieldName, final String id, final String suffix) {
        List<MultipartBody.Part> parts = new ArrayList<>(url.size());
        for (String str : url) {
            File file1 = new File(str);
            RequestBody photoRequestBody1 = RequestBody.create(MediaType.parse("application/octet-stream"), file1);

            MultipartBody.Part photo1 = MultipartBody.Part.createFormData("file", file1.getName(), photoRequestBody1);
            parts.add(photo1);
        }
        Observable observable = ApiUtils.getApi().upLoadFileList(id, fieldName, suffix, parts)
                .compose(RxHelper.getObservaleTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> result) {

                // 视频模式下由视频上传完成后再提交作品
                if (isVideo) {

                } else {

                    studentSubmitWork();
                }

            }

            @Override
            protected void _onError(String message) {
                findViewById(R.id.tv_publish).setEnabled(true);
                ToastUtils.show(message);
                dismissLoadingDialog();

            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * studentSubmitWork  学生提交作品
     */
    private void studentSubmitWork() {
        // Coordinates are turned into strings by concatenation, so 31.23 is sent as "31.23"; info
        // was set by onViewClicked just before the uploads began.
        JsonObject param = new JsonObject();
        param.addProperty("Id", id);
        param.addProperty("longitude", longitude + "");
        param.addProperty("latitude", latitude + "");
        param.addProperty("workExperiences", info);
        if (isVideo) {
            param.addProperty("studentWorkType", "1");
        } else {
            param.addProperty("studentWorkType", "2");
        }
        // The JSON is wrapped by HttpUtil.getRequsetBean before it is posted.
        RequestBean request = HttpUtil.getRequsetBean(mContext, param);
        Observable observable = ApiUtils.getApi().StudentSubmitWork(request)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // On a non-null response the screen closes and two EventBus events tell
                // subscribers that the check-in finished and the feed should refresh.
                if (statusCode != null) {
                    finish();
                    EventBus.getDefault().post(new TaskClockCompleteEvent());
                    EventBus.getDefault().post(new RefreshDynamicEvent());
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String message) {
                findViewById(R.id.tv_publish).setEnabled(true);
                ToastUtils.show(message);
                dismissLoadingDialog();

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Entry point for other screens; the extras it sets are the ones initData reads.
     */
    public static void startActivity(Context context, String fromtype, String data) {
        Intent intent = new Intent(context, TrainingClockActivity.class);
        //设置类型
        intent.putExtra("intent_type", fromtype);
        intent.putExtra("intent_data", data);
        //启动
        context.startActivity(intent);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_publish:
                // Off while a publish runs: a second tap would send the media again.
                if (!view.isEnabled()) {
                    return;
                }
                // The note is trimmed, so whitespace-only text counts as empty and blocks
                // publishing.
                info = etMessage.getText().toString().trim();
                if (info.length() == 0) {
                    ToastUtils.show("请填写心得体会");
                    return;
                }

                // At least one media path is required; the button stays disabled until an upload
                // or submit error re-enables it, or the screen closes on success.
                if (mUploadList.size() > 0) {
                    view.setEnabled(false);
                    showLoadingDialog("提交中...");
                    // In video mode the cover goes to homeWorkFileCover with suffix img and the
                    // video to homeWorkFile with suffix mp4, and both uploads start at once.
                    if (isVideo) {
                        uploadImgList(mUploadList, "homeWorkFileCover", id, "img");
                        uploadVideo(mVideoList, "homeWorkFile", id, "mp4");
                    } else {
                        uploadImgList(mUploadList, "homeWorkFile", id, "img");
                    }
                } else {
                    ToastUtils.show("请先添加视频或图片");
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        if (mLocationClient != null) {
            // Stopping here ends location updates while the screen is paused; a later getLocation
            // call builds a new client.
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
        // The client is destroyed and both fields are set to null, so a later onPause or
        // getLocation finds no old client.
        if (mLocationClient != null) {
            //销毁定位
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * Delivered on the main thread; any PermissionEvent restarts a location fix.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent e) {
        getLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The cover becomes the only item in both lists, with no placeholder, so the grid shows
        // just the video cover and no add tile.
        thumbnail = intent.getStringExtra(KEY_PARAM_THUMBNAIL);
        videoUrl = intent.getStringExtra(KEY_PARAM_VIDEO);
        mSelectList.clear();
        mUploadList.clear();
        isVideo = true;
        mSelectList.add(thumbnail);
        mUploadList.add(thumbnail);
        // The video path is appended to mVideoList, which uploadVideo sends on publish.
        mVideoList.add(videoUrl);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onNetReload(View v) {

    }
}

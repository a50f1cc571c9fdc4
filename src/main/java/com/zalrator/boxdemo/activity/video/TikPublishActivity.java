/*
 * Lets the user publish a recorded video: it shows the video's thumbnail, collects a description
 * with at most one inline topic, an optional address and a save-to-gallery flag, then uploads
 * everything. The thumbnail path and video path come from the launching Intent, and MyAsyncTask
 * decodes and scales the thumbnail off the main thread, again whenever the cover editor returns a
 * new one. Publishing runs a fixed chain of network calls: fetch a business ID, upload the
 * thumbnail, upload the video file, then save the video record, with each step starting only from
 * the previous step's success callback. Every error callback re-enables the publish button and
 * closes the loading dialog. The address arrives as a CloseChooseEvent over EventBus, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.zalrator.boxdemo.activity.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.editor.publish.CoverEditActivity;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ChooseProvinceActivity;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.ActivityLifeCycleEvent;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.CloseChooseEvent;
import com.zalrator.boxdemo.event.RefreshVideoEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ThreadUtils;
import com.zalrator.boxdemo.util.UriUtils;
import com.shuyu.textutillib.RichEditBuilder;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布页
 */
public class TikPublishActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra keys for the video and thumbnail paths; the thumbnail key is also read from the
     * cover editor's result Intent in onActivityResult.
     */
    public static final String KEY_PARAM_VIDEO = "video_url";
    public static final String KEY_PARAM_THUMBNAIL = "thumbnail";
    private static final String TAG = TikPublishActivity.class.getName();
    private View mActionBar; // action_bar


    private TextView mTvTopic;
    private ImageView mIvLeft;
    private TextView mTitle;
    private ImageView mCoverBlur;
    private RichEditText mVideoDesc;//视频描述
    private LinearLayout mPublish;//发布
    private LinearLayout mSave;//保存
    private ImageView mIvSave;//保存图片
    private TextView mTvSave;//保存文字
    private TextView mTvAddress;//地址
    private LinearLayout mLayoutAddress;//地址选择
    /**
     * The two thumbnail loads, one started in onCreate and one after the cover editor returns, are
     * kept so onDestroy can cancel both.
     */
    private AsyncTask<String, Void, Bitmap> mAsyncTaskOnCreate;
    private AsyncTask<String, Void, Bitmap> mAsyncTaskResult;
    private String mOutputPath = ""; // 视频地址
    private String mThumbnailPath = ""; // 缩略图地址
    private File mThumbnailPathFile;
    private File mVideoPathFile;
    /**
     * Toggled by the save row; videoSave reads it to decide whether the local video file is also
     * exposed to the device's media library.
     */
    private boolean mIsSave = false;
    private String mAddress;
    private String mDesc;
    private Dialog mLoadingDialog;
    /**
     * Set by getBusinessId and then sent with both uploads and with videoSave, so it must be
     * filled before uploadImg runs.
     */
    private String businessId;

    /**
     * Event生命周期
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    /**
     * These are the same lists handed to RichEditBuilder; videoSave sends only the first entry of
     * topicModelsEd, and the text watcher shows or hides the topic button from its size.
     */
    List<TopicModel> topicModelsEd = new ArrayList<>();
    List<UserModel> nameListEd = new ArrayList<>();

    /**
     * Registers with EventBus before the views exist, so a CloseChooseEvent can only be delivered
     * on the main thread after onCreate has finished and initView has set mTvAddress.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册Event
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        setContentView(R.layout.activity_tik_publish);
        initView();
        Intent intent = getIntent();
        // Both paths may be null if the launcher omitted the extras; MyAsyncTask returns no bitmap
        // for an empty path.
        mOutputPath = intent.getStringExtra(KEY_PARAM_VIDEO);
        mThumbnailPath = intent.getStringExtra(KEY_PARAM_THUMBNAIL);
        Log.i("-------1-------", mThumbnailPath);
        // 点击空白处关闭输入法
        ((View) mActionBar.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area behind the action bar closes the soft keyboard opened for the
                // description field, but only while the input method is active.
                InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(mVideoDesc.getWindowToken(), 0);
                }
            }
        });
        // The thumbnail is decoded in the background; the result reaches mCoverBlur only through
        // onPostExecute, and only while the activity is still reachable.
        mAsyncTaskOnCreate = new MyAsyncTask(TikPublishActivity.this).execute(mThumbnailPath);

    }


    /**
     * 初始化View
     */
    private void initView() {
        // Looks up every view and wires the click targets; each of them is routed through the
        // single onClick below by comparing the clicked view against the fields.
        mActionBar = (View) findViewById(R.id.action_bar);
        mActionBar.setBackgroundColor(getResources().getColor(R.color.alivc_common_theme_primary_alpha_50));
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTitle = (TextView) findViewById(R.id.tv_center);
        mTvTopic = findViewById(R.id.tv_topic);
        mIvLeft.setOnClickListener(this);
        mTvTopic.setOnClickListener(this);
        mIvLeft.setImageResource(R.mipmap.aliyun_svideo_icon_back);
        mTitle.setText("发布");
        mIvLeft.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mCoverBlur = (ImageView) findViewById(R.id.publish_cover_blur);
        mTvSave = findViewById(R.id.tv_save);
        mTvAddress = findViewById(R.id.tv_address);
        mIvSave = findViewById(R.id.iv_save);
        mVideoDesc = findViewById(R.id.publish_desc);
        mPublish = findViewById(R.id.ll_release);
        mSave = findViewById(R.id.ll_save);
        mLayoutAddress = findViewById(R.id.ll_address);

        mPublish.setOnClickListener(this);
        mCoverBlur.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mLayoutAddress.setOnClickListener(this);
        // Binds the description field to the topic and mention lists with their highlight colors;
        // both jump callbacks are left empty, so typing does not open any picker.
        RichEditBuilder richEditBuilder = new RichEditBuilder()
                .setEditText(mVideoDesc)
                .setTopicModels(topicModelsEd)
                .setUserModels(nameListEd)
                .setColorAtUser("#FF00C0")//@颜色
                .setColorTopic("#F0F0C0")//#颜色
                .setEditTextAtUtilJumpListener(new OnEditTextUtilJumpListener() {
                    @Override
                    public void notifyTopic() {

                    }

                    @Override
                    public void notifyAt() {

                    }
                });
        richEditBuilder.builder();

        // afterTextChanged runs after every edit, so the topic button disappears as soon as one
        // topic exists and reappears once none remain.
        mVideoDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 已有话题时隐藏话题按钮
                if (topicModelsEd.size() > 0) {
                    mTvTopic.setVisibility(View.INVISIBLE);
                } else {
                    mTvTopic.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mPublish) {
            // The check uses the raw length, so a description of only spaces passes and is sent as
            // typed.
            if (mVideoDesc.length() <= 0) {
                ToastUtils.show("请输入发布内容");
            } else {
                // The button stays disabled for the whole publish chain so it cannot be started
                // twice; only error callbacks turn it back on.
                mPublish.setEnabled(false);
                // 清除缓存目录
                Constants.SDCardConstants.clearCacheDir(getApplicationContext());
                mVideoPathFile = new File(mOutputPath);
                mThumbnailPathFile = new File(mThumbnailPath);
                mDesc = mVideoDesc.getText().toString();
                //获取业务ID
                getBusinessId();
            }
        } else if (v == mCoverBlur) {
            // 编辑封面图
            Intent intent = new Intent(this, CoverEditActivity.class);
            // Request code 0 is the value onActivityResult matches to pick up the edited cover
            // path.
            intent.putExtra("vidseo_path", mOutputPath);
            startActivityForResult(intent, 0);
        } else if (v == mIvLeft) {
            // 返回
            onBackPressed();
        } else if (v == mSave) {
            // Each tap flips the flag and swaps the label color and tick icon to match the new
            // state.
            if (mIsSave) {
                mIsSave = false;
                mTvSave.setTextColor(getResources().getColor(R.color.white));
                mIvSave.setImageResource(R.mipmap.icon_un_tick);
            } else {
                mIsSave = true;
                mTvSave.setTextColor(getResources().getColor(R.color.c_CF4228));
                mIvSave.setImageResource(R.mipmap.icon_tick);
            }

        } else if (v == mLayoutAddress) {
            // The chosen address does not come back through a result; it arrives as a
            // CloseChooseEvent handled by the subscriber method below.
            ChooseProvinceActivity.startActivity(TikPublishActivity.this);
        } else if (v == mTvTopic) {
            // 话题长度上限：描述与话题合计不超过30，且话题最多10个字符
            int maxLength = 10;
            // Caps the topic so description plus topic stay within 30 trimmed characters and the
            // topic within 10: a 12-character description gives 30 - 12 = 18, clamped to 10; a
            // 25-character one gives 5; an empty one keeps 10.
            if (!mVideoDesc.getText().toString().trim().isEmpty()) {
                maxLength = 30 - mVideoDesc.getText().toString().trim().length();
                if (maxLength > 10) {
                    maxLength = 10;
                }
            }
            // A description already 30 characters long leaves a limit of 0 or less, so the dialog
            // is not shown at all.
            if (maxLength < 1) {
                ToastUtils.show("最多输入30个字符");
                return;
            }
            new MaterialDialog.Builder(TikPublishActivity.this)
                    .title("话题")
                    .inputRangeRes(1, maxLength, R.color.colF4F4F4)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入话题", null, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // The total is checked again because the dialog's range counts the
                            // untrimmed input; a topic containing '#' or a space is refused before
                            // it can be inserted.
                            if (mVideoDesc.getText().toString().trim().length() + input.toString().trim().length() > 30) {
                                ToastUtils.show("最多输入30个字符");
                            } else if (input.toString().contains("#") || input.toString().contains(" ")) {
                                ToastUtils.show("话题名字内部不能有#和空格");
                            } else {
                                // The accepted topic is handed to the edit field, which inserts it
                                // into the description text.
                                TopicModel topicModel = new TopicModel(input.toString(), "1");
                                mVideoDesc.resolveTopicResult(topicModel);
                            }
                        }
                    })
                    .positiveText("确定").show();

        }

    }

    /**
     * 获取业务ID
     */
    private void getBusinessId() {
        // Starts the publish chain: shows the loading dialog, then asks the server for an ID that
        // ties the cover and video uploads to one record.
        showLoadingDialog("发布中...");
        JsonObject o = new JsonObject();
        o.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(this, o);
        Observable observable = ApiUtils.getApi().getBusinessId(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(TikPublishActivity.this) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // A null status skips everything, and an empty ID only shows a toast; in both
                // cases the chain stops here.
                if (statusCode != null) {
                    businessId = statusCode.getData().getBusinessId();
                    Log.e(TAG, "getBusinessId: " + businessId);
                    if (!TextUtils.isEmpty(businessId)) {
                        // The image upload starts first under the business ID, and the video
                        // upload starts once it succeeds. Only the video upload's success leads
                        // to videoSave. Either upload's error dismisses the loading dialog.
                        uploadImg(mThumbnailPathFile, "boxing_video.boxing_video_img", businessId);
                    } else {
                        ToastUtils.show("保存失败，未获取到视频ID");
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // A failure at the first step undoes the publish click's state so the user can
                // retry.
                mPublish.setEnabled(true);
                dismissLoadingDialog();
                ToastUtils.show(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 上传图片
     */
    public void uploadImg(File thumbnailPath, String bizType, String businessId) {
        //创建RequestBody对象
        RequestBody requestBody = null;
        MultipartBody.Part part = null;
        // The multipart part is built only when the thumbnail file exists; otherwise part stays
        // null and the request is still sent with it.
        if (thumbnailPath.exists()) {
            requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), thumbnailPath);
            part = MultipartBody.Part.createFormData("file", thumbnailPath.getName(), requestBody);
        }
        Observable observable = ApiUtils.getApi().uploadfile1(businessId, bizType, part)
                .compose(RxHelper.getObservaleTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(TikPublishActivity.this) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                // The video upload starts only from this success callback, so the cover is always
                // sent before the video.
                uploadVideo(mVideoPathFile, "boxing_video.boxing_video_url", businessId);
            }

            @Override
            protected void _onError(String message) {
                mPublish.setEnabled(true);
                ToastUtils.show(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 上传视频，成功后保存视频信息
     */
    public void uploadVideo(File videoUrl, String video, String businessId) {
        //创建RequestBody对象
        RequestBody requestBody = null;
        MultipartBody.Part part = null;
        // Same pattern as the thumbnail upload, but the part is labeled as video content and filed
        // under the video URL business type.
        if (videoUrl.exists()) {
            requestBody = RequestBody.create(videoUrl, MediaType.parse("video/*"));
            part = MultipartBody.Part.createFormData("file", videoUrl.getName(), requestBody);
        }
        Observable observable = ApiUtils.getApi().uploadfile1(businessId, video, part)
                .compose(RxHelper.getObservaleTransformer())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(TikPublishActivity.this) {
            @Override
            protected void _onNext(StatusCode<Object> code) {

                // The record is saved only after the video file has been accepted, so the save
                // request can refer to both uploaded files by businessId.
                videoSave();
            }

            @Override
            protected void _onError(String message) {
                mPublish.setEnabled(true);
                ToastUtils.show(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * 视频保存
     */
    private void videoSave() {
        JsonObject o = new JsonObject();
        o.addProperty("boxingVideoTitle", mDesc);
        o.addProperty("boxingVideoId", businessId);
        // Only the first topic is sent, passed through StringUtils.trimFirstAndLastChar with "#";
        // with no topic the tags field is left out.
        if (topicModelsEd.size() > 0) {
            o.addProperty("boxingTags", StringUtils.trimFirstAndLastChar(topicModelsEd.get(0).getTopicName(), "#"));
        }
        o.addProperty("boxingMusicName", "");
        // If no address was chosen, mAddress is null and Gson stores a JSON null for this field.
        o.addProperty("boxingUserSite", mAddress);
        o.addProperty("memberId", AbsSuperApplication.getMemberId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(this, o);
        Observable observable = ApiUtils.getApi().videoSave(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(TikPublishActivity.this) {
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                dismissLoadingDialog();
                ToastUtils.show("视频上传成功");
                // On Android Q and later the file is copied into MediaStore on a worker thread; on
                // older versions the media scanner is asked to index the existing file as
                // video/mp4.
                if (mIsSave) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ThreadUtils.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                UriUtils.saveVideoToMediaStore(TikPublishActivity.this, mOutputPath);
                            }
                        });
                    } else {
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{mOutputPath}, new String[]{"video/mp4"}, null);
                    }
                }
                Intent intent = new Intent();
                // The next screen is named by a string, so renaming or moving that activity class
                // will not show up at compile time here.
                intent.setClassName(TikPublishActivity.this, "com.zalrator.boxdemo.activity.video.BoxVideoWuDongActivity");
                TikPublishActivity.this.startActivity(intent);
                EventBus.getDefault().post(new RefreshVideoEvent());
            }

            @Override
            protected void _onError(String message) {
                mPublish.setEnabled(true);
                dismissLoadingDialog();
                ToastUtils.show(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the cover editor with request code 0 replaces the
        // thumbnail path; the new path is then used both for the preview and for the later image
        // upload.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            mThumbnailPath = data.getStringExtra(KEY_PARAM_THUMBNAIL);
            // 异步加载缩略图
            mAsyncTaskResult = new MyAsyncTask(TikPublishActivity.this).execute(mThumbnailPath);
        }
    }

    /**
     * 缩放图片，并回收原图
     *
     * @param bitmap 原图
     * @param scale  图片的缩小倍数
     * @return 缩放后的图片
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        // Divides both sides by scale and recycles the input, so callers must use only the
        // returned bitmap: a 1920x1080 image with scale 2.67 becomes about 720x405.
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f / scale, 1.0f / scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        bitmap.recycle();
        return newBitmap;
    }

    private void initThumbnail(Bitmap bitmap) {
        mCoverBlur.setImageBitmap(bitmap);
    }





    /**
     * 显示加载雷达
     *
     * @param message
     */
    protected void showLoadingDialog(String message) {
        // A new dialog is created on every call and replaces the field, so dismissLoadingDialog
        // closes only the most recently shown one.
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, message);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 隐藏加载雷达
     */
    protected void dismissLoadingDialog() {
        // Closes whatever dialog the last showLoadingDialog call stored.
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    /**
     * 关闭省市区 Event
     *
     * @param closeChooseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseChooseEvent(CloseChooseEvent closeChooseEvent) {
        // Posted by the address picker; the address is both shown and kept for videoSave's user
        // site field.
        mAddress = closeChooseEvent.getAddress();
        mTvAddress.setText(closeChooseEvent.getAddress());
    }

    /**
     * 异步加载缩略图
     */
    static class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Holding the activity weakly lets it be collected while a decode is running; each step
         * checks for a cleared reference before using it.
         */
        private WeakReference<TikPublishActivity> ref;

        private float maxWidth; // 最大宽度，高度也为这个值

        /**
         * maxWidth is 240dp in pixels, truncated to an int before being stored: at density 3.0 it
         * is 720.
         */
        MyAsyncTask(TikPublishActivity activity) {
            ref = new WeakReference<>(activity);
            // 240dp的转换为像素
            maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240,
                    activity.getResources().getDisplayMetrics());
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            if (ref == null)
                return null;
            TikPublishActivity activity = ref.get();
            if (activity == null)
                return null;
            String path = params[0];
            if (TextUtils.isEmpty(path))
                return null;
            if (!(new File(path).exists()))
                return null;

            // 通过Options获得原图片的宽高
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image bounds, giving the width and height needed to
            // pick a scale before the full-size pixel decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int w = options.outWidth;
            int h = options.outHeight;

            // 判断是否需要缩放
            float scale = w > h ? w / maxWidth : h / maxWidth;
            // Scale is the longer side over maxWidth, so the longer side always ends at maxWidth:
            // 1920x1080 with maxWidth 720 gives 2.67 and shrinks, while 360x640 gives about 0.89
            // and enlarges to 405x720; only an exact 1 skips scaling.
            boolean needScale = scale != 1;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null && needScale) {
                bitmap = activity.scaleBitmap(bitmap, scale);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // The bitmap is applied only while the activity is still referenced; a task cancelled
            // in onDestroy does not reach this method.
            if (bitmap != null && ref != null && ref.get() != null) {
                ref.get().initThumbnail(bitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregisters from EventBus to match onCreate, then cancels both thumbnail tasks so no
        // decode result is delivered to a destroyed activity.
        if (mAsyncTaskOnCreate != null) {
            mAsyncTaskOnCreate.cancel(true);
            mAsyncTaskOnCreate = null;
        }

        if (mAsyncTaskResult != null) {
            mAsyncTaskResult.cancel(true);
            mAsyncTaskResult = null;
        }
    }
}

/*
 * Holds the app's short-video settings as static constants, grouped by stage: player, recorder,
 * import cropping and editing, plus storage directory paths. The nested classes have no behaviour,
 * so callers read values directly, such as TikVideoParamConfig.Recorder.MAX_DURATION. The player
 * fields and directory paths are not final, so a runtime change is seen by every later reader.
 */
package com.zalrator.boxdemo.contans;

import android.os.Environment;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

/**
 * TikVideo参数设置
 */
public class TikVideoParamConfig {
    /**
     * 播放器配置
     */
    public static class Player {
        /**
         * Not final, so these player defaults can be overwritten at runtime before use.
         */
        public static boolean LOG_ENABLE = true;
        public static String REGION = "cn-shanghai";
    }

    /**
     * 录制配置
     */
    public static class Recorder {

        public static final boolean NEED_CLIP = true; //断点循环拍摄
        public static final int RESOLUTION_MODE = 3;
        public static final int RATIO_MODE = 2;
        public static final CameraType CAMERA_TYPE = CameraType.FRONT;
        public static final FlashType FLASH_TYPE = FlashType.ON;
        
        /**
         * Durations are in milliseconds: 20 * 1000 gives 20000 ms, so recordings run between 3 and
         * 20 seconds.
         */
        public static final int MAX_DURATION = 20 * 1000; //最长拍摄时长
        public static final int MIN_DURATION = 3 * 1000;  //最短拍摄时长
        public static final int GOP = 5;                  //关键帧间隔
        public static final boolean BEAUTY_STATUS = false;//默认美颜开关
        public static final int BEAUTY_LEVEL = 80;       //默认美颜等级

        /**
         * Fully qualified because the simple name VideoQuality here means this package's own enum,
         * not the SDK type.
         */
        public static final com.aliyun.svideo.sdk.external.struct.common.VideoQuality VIDEO_QUALITY = com.aliyun.svideo.sdk.external.struct.common.VideoQuality.HD;
        public static final VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    }

    /**
     * 导入编辑
     */
    public static class Crop {
        //裁剪导出视频最大时长
        public static final int MAX_VIDEO_DURATION = 29 * 1000;
        //裁剪导出视频最小时长
        public static final int MIN_VIDEO_DURATION = 4 * 1000;
        //选择导入视频声明时长
        public static final int MIN_CROP_DURATION = 29 * 1000;
        //导出视频帧率为25
        public static final int FRAME_RATE = 25;
        //裁剪模式==>缩放
        public static final VideoDisplayMode CROP_MODE = VideoDisplayMode.SCALE;
    }

    /**
     * 编辑配置
     */
    public static class Editor {
        //编辑视频关键帧间隔
        public static final int VIDEO_GOP = 125;
        public static final int VIDEO_FRAMERATE = 25;

        public static final int VIDEO_RATIO = 3;
        public static final VideoDisplayMode VIDEO_SCALE = VideoDisplayMode.FILL;
        
        public static final com.aliyun.svideo.sdk.external.struct.common.VideoQuality VIDEO_QUALITY = com.aliyun.svideo.sdk.external.struct.common.VideoQuality.HD;
        public static final VideoCodecs VIDEO_CODEC = VideoCodecs.H264_HARDWARE;
    }

    /**
     * Absolute path computed once when the class loads, from the external storage root.
     */
    public static String DIR_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BoxVideo/cache";

    /**
     * Relative paths ending in a slash, unlike DIR_CACHE, so callers must add a base directory and
     * can append file names directly.
     */
    public static String DIR_DOWNLOAD = "BoxTikVideo/download/";

    public static String DIR_COMPOSE = "BoxTikVideo/compose/";
}

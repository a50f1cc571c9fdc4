/* Stand-in for the Aliyun short-video recorder module (com.aliyun.svideo.recorder.bean): the recorder's settings, built with Builder. Durations are in ms. */
package com.aliyun.svideo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;

/**
 * Only the two durations can be read back in this stub: the resolution, ratio, quality, GOP, codec
 * and rendering settings that the Builder sets are stored but have no getter, unlike the recorder
 * module's class, which exposes them to the recorder.
 */
public class AlivcRecordInputParam implements Serializable {
    private int resolutionMode = 3;
    private int ratioMode = 2;
    private int maxDuration = 15000;
    private int minDuration = 2000;
    private VideoQuality videoQuality = VideoQuality.HD;
    private int gop = 250;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private RenderingMode renderingMode = RenderingMode.Race;

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public static class Builder {
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setVideoRenderingMode(RenderingMode renderingMode) {
            param.renderingMode = renderingMode;
            return this;
        }

        public AlivcRecordInputParam build() {
            return param;
        }
    }
}

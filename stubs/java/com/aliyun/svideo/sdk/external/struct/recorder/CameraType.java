/* Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.recorder): which camera records. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    FRONT
}

/* Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.common): how a video fits its output frame. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    SCALE,
    FILL
}

/* Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.common): encoding quality. */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    HD
}

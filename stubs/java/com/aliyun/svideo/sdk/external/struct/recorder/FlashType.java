/* Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.recorder): the flash mode while recording. */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    ON
}

/* Stand-in for the Aliyun short-video recorder module (com.aliyun.svideo.recorder.bean): the beauty rendering engine. */
package com.aliyun.svideo.recorder.bean;

public enum RenderingMode {
    Race
}

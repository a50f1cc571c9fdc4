/* Stand-in for the Aliyun player SDK (com.aliyun.player.bean): kinds of information event. */
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    LoopingStart,
    CurrentPosition
}

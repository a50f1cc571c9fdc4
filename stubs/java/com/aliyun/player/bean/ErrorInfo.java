/* Stand-in for the Aliyun player SDK (com.aliyun.player.bean): an error report; code is the HTTP status for HTTP failures, -1 otherwise. */
package com.aliyun.player.bean;

public class ErrorInfo {
    private final int code;
    private final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

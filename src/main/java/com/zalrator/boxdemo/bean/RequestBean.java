package com.zalrator.boxdemo.bean;

import com.google.gson.JsonObject;

/**
 * Request body sent to every server call: the signed-in member and the call's parameters.
 */
public class RequestBean {
    private String memberId;
    private JsonObject data;

    public RequestBean(String memberId, JsonObject data) {
        this.memberId = memberId;
        this.data = data;
    }

    public String getMemberId() {
        return memberId;
    }

    public JsonObject getData() {
        return data;
    }
}

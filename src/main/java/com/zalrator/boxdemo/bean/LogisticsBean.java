package com.zalrator.boxdemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Where an order's parcel is: the courier, the waybill, its state and the traces, newest first.
 */
public class LogisticsBean implements Serializable {
    private String expressName;
    private String expressNo;
    private String expressPhone;
    private String state;
    private String commodityPicUrl;
    private List<Trace> traces;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public String getState() {
        return state;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public List<Trace> getTraces() {
        return traces;
    }

    /** One step of the parcel: when (ms) and what happened. */
    public static class Trace implements Serializable {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}

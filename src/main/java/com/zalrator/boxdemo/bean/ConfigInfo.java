/*
 * Wraps a nested ConfigInfo and a duration string. configData is null until set, so
 * getConfigData().getDuration() throws NullPointerException when it is unset.
 */
package com.zalrator.boxdemo.bean;

public class ConfigInfo {

    private ConfigInfo configData;
    private String duration;

    public ConfigInfo getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigInfo configData) {
        this.configData = configData;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}

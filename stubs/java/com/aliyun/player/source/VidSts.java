/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player.source): a VOD media given by its id and
 * STS credentials. The VOD service that turns an id into a media address is outside and not
 * rebuilt: resolveUrl() uses the id itself when it is an http(s) URL, otherwise
 * <system property "aliyun.vod.endpoint">/<vid> (tests point it at their own server), else null.
 */
package com.aliyun.player.source;

public class VidSts {
    public static final String ENDPOINT_PROPERTY = "aliyun.vod.endpoint";

    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String region;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    /** Stand-in only: the media address for this id, or null when it cannot be resolved. */
    public String resolveUrl() {
        if (vid == null || vid.isEmpty()) {
            return null;
        }
        if (vid.startsWith("http://") || vid.startsWith("https://")) {
            return vid;
        }
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            return null;
        }
        return endpoint.endsWith("/") ? endpoint + vid : endpoint + "/" + vid;
    }
}

/*
 * Bundles what a share action needs: a description, an id, an image string and the target platform
 * as a SHARE_MEDIA value from the imported social library. All four are set once in the
 * constructor and read back through their getters, with no setters.
 */
package com.zalrator.boxdemo.event;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareVideoEvent {
    private String desc ;
    private String id ;
    private String shareImage ;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getShareImage() {
        return shareImage;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    private SHARE_MEDIA shareMedia ;

    public ShareVideoEvent(String desc, String id, String shareImage, SHARE_MEDIA shareMedia) {
        this.desc = desc;
        this.id = id;
        this.shareImage = shareImage;
        this.shareMedia = shareMedia;
    }
}

/* Stand-in for the Easemob RTC layer (com.superrtc.mediamanager): notice codes, stream types and error codes. */
package com.superrtc.mediamanager;

public class EMediaDefines {

    public enum EMediaNoticeCode {
        EMEDIA_NOTICE_NONE(0),
        EMEDIA_NOTICE_STATS(100),
        EMEDIA_NOTICE_DISCONN(120),
        EMEDIA_NOTICE_RECONN(121),
        EMEDIA_NOTICE_POOR_QUALITY(122),
        EMEDIA_NOTICE_PUBLISH_SETUP(123),
        EMEDIA_NOTICE_SUBSCRIPTION_SETUP(124),
        EMEDIA_NOTICE_TAKE_CAMERA_PICTURE(125),
        EMEDIA_NOTICE_CUSTOM_MSG(126),
        EMEDIA_NOTICE_OPEN_CAMERA_FAIL(201),
        EMEDIA_NOTICE_OPEN_MIC_FAIL(202);

        public final int noticeCode;

        EMediaNoticeCode(int noticeCode) {
            this.noticeCode = noticeCode;
        }
    }

    public enum EMediaStreamType {
        EMSTREAM_TYPE_NORMAL,
        EMSTREAM_TYPE_DESKTOP
    }

    /** Errors this local stand-in can report. */
    public enum EMediaErrorCode {
        EMEDIA_ERROR_NO_SESSION(1),
        EMEDIA_ERROR_NOT_JOINED(2),
        EMEDIA_ERROR_NO_STREAM(3);

        public final int errorcode;

        EMediaErrorCode(int errorcode) {
            this.errorcode = errorcode;
        }
    }
}

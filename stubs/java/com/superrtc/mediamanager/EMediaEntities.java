/* Stand-in for the Easemob RTC layer (com.superrtc.mediamanager): members, errors and the result callback. */
package com.superrtc.mediamanager;

public class EMediaEntities {

    public static class EMediaMember {
        public String memberName;
        public String extension;

        public EMediaMember(String memberName, String extension) {
            this.memberName = memberName;
            this.extension = extension;
        }
    }

    public static class EMediaError {
        public final EMediaDefines.EMediaErrorCode code;
        public final String errorDescription;

        public EMediaError(EMediaDefines.EMediaErrorCode code, String errorDescription) {
            this.code = code;
            this.errorDescription = errorDescription;
        }
    }

    /** Result of an asynchronous call: error is null on success. */
    public interface EMediaIdBlockType {
        void onDone(Object obj, EMediaError error);
    }
}

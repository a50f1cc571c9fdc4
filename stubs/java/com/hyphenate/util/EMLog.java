/*
 * Stand-in for the Easemob SDK's logger (com.hyphenate.util.EMLog). The served hyphenate-chat 3.9.2
 * AAR has this class, but its bytecode carries no stack map frames, so the JVM's verifier rejects
 * it (VerifyError) wherever CallManager logs on this host; compiled from source, this one takes its
 * place in the build's classes. Messages go to android.util.Log, as the SDK's do.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

/* Stand-in for the Aliyun player SDK's downloader (com.aliyun.downloader.AliDownloaderFactory). */
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }
}

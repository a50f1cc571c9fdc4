/* Stand-in for the Easemob customer-service (kefu) SDK (com.hyphenate.helpdesk.callback): the result callback of its calls. */
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

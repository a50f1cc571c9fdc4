package com.zalrator.boxdemo.base;

/**
 * Lifecycle events sent on a screen's lifecycleSubject; HttpUtil ends a request's subscription on
 * STOP or DESTROY.
 */
public enum ActivityLifeCycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}

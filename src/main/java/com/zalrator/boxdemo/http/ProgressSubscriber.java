package com.zalrator.boxdemo.http;

import android.content.Context;

import com.zalrator.boxdemo.bean.StatusCode;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a request's answer: a StatusCode with the success code reaches _onNext; a failed
 * StatusCode reaches _onError with the server's message, and a network error with its own.
 */
public abstract class ProgressSubscriber<T> implements Observer<StatusCode<T>> {
    public static final int SUCCESS = 200;
    protected Context mContext;

    public ProgressSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StatusCode<T> statusCode) {
        if (statusCode.getCode() == SUCCESS) {
            _onNext(statusCode);
        } else {
            _onError(statusCode.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        _onError(e instanceof IOException ? "网络异常，请检查网络" : String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void _onNext(StatusCode<T> result);

    protected abstract void _onError(String message);
}

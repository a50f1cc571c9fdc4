package com.zalrator.boxdemo.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    /**
     * Runs the request on the io scheduler and delivers its result on the main thread. Callers
     * name T as the payload (RxHelper.<DataInfo>) or as the whole answer
     * (RxHelper.<StatusCode<DataInfo>>), so the transformer is returned raw.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer getObservaleTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

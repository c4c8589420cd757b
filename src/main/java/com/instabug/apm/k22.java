package com.instabug.apm;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's Rx scheduling helper (moved into this package by the minifier): requests run on the
 * io scheduler and deliver on the main thread. i() is composed into Observables, j() into Singles;
 * p() ends a screen's subscription.
 */
public final class k22 {

    private k22() {
    }

    public static <T> ObservableTransformer<T, T> i() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> j() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Disposes the subscription unless it is null or already disposed. */
    public static void p(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

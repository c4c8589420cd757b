package com.instabug.apm;

import com.melrerex.Utils.RxSchedulers;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * {@link RxSchedulers} under the name the minifier gave it: i() is composed into Observables, j()
 * into Singles; p() ends a screen's subscription.
 */
public final class k22 {

    private k22() {
    }

    public static <T> ObservableTransformer<T, T> i() {
        return RxSchedulers.applySchedulers();
    }

    public static <T> SingleTransformer<T, T> j() {
        return RxSchedulers.applySchedulers();
    }

    /** Disposes the subscription unless it is null or already disposed. */
    public static void p(Disposable disposable) {
        RxSchedulers.dispose(disposable);
    }
}

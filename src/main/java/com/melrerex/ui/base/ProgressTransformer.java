package com.melrerex.ui.base;

import org.reactivestreams.Publisher;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

/**
 * Shows the activity's shared loader while the stream is subscribed and dismisses it when the
 * stream ends or is disposed. Works on every Rx type, as rxlifecycle's LifecycleTransformer does.
 * With no message the loader is left as it is on subscribe (already shown by the caller) and only
 * dismissed.
 */
public final class ProgressTransformer<T> implements ObservableTransformer<T, T>,
        FlowableTransformer<T, T>,
        SingleTransformer<T, T>,
        MaybeTransformer<T, T>,
        CompletableTransformer {

    static final String DEFAULT_MESSAGE = "Loading…";

    private final String message;
    private final BaseActivity activity;

    ProgressTransformer(String message, BaseActivity activity) {
        this.message = message;
        this.activity = activity;
    }

    private void show() {
        if (message != null) {
            activity.showLoaderDialog(message);
        }
    }

    private void dismiss() {
        activity.dismissLoader();
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::dismiss);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.doOnSubscribe(s -> show()).doFinally(this::dismiss);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::dismiss);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::dismiss);
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.doOnSubscribe(d -> show()).doFinally(this::dismiss);
    }
}

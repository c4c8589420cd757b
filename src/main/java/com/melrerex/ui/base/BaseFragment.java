/*
 * Bridges the fragment lifecycle to RxJava and to the host activity's loader. Each lifecycle
 * callback pushes a FragmentEvent into one BehaviorSubject, which the bind methods read to end
 * streams at a chosen event. Creation events are sent after super and teardown events before it. A
 * subclass may build its view in onCreateContentView; such a view is ButterKnife-bound in
 * onViewCreated and unbound in onDestroyView. The progress helpers need the host to be a
 * BaseActivity.
 */
package com.melrerex.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Base of the older fragments: Rx streams are bound to the fragment's lifecycle (as
 * RxFragment does) and the progress transformers show the host BaseActivity's loader.
 */
public abstract class BaseFragment extends BaseFragment2 implements LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject keeps the latest event, so a stream bound midway through the lifecycle
     * still knows the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set while the view came from onCreateContentView; its ButterKnife fields are bound in
     * onViewCreated and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Set on every onCreateView, because onViewCreated only receives the view and cannot tell
     * where it came from.
     */
    private boolean contentViewCreated;

    public BaseFragment() {
        super();
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Throws if the fragment is detached or its host is not a BaseActivity.
     */
    private BaseActivity baseActivity() {
        return (BaseActivity) requireActivity();
    }

    /**
     * The loader shows with the message while the stream is subscribed.
     */
    public <T> ProgressTransformer<T> withProgress(String message) {
        // The activity is looked up when the transformer is built, not on subscribe, so it must be
        // built while attached.
        return new ProgressTransformer<>(message, baseActivity());
    }

    public <T> ProgressTransformer<T> withDefaultProgress() {
        return withProgress(ProgressTransformer.DEFAULT_MESSAGE);
    }

    /**
     * Like the aliases after it, this ends in withProgress or withDefaultProgress.
     */
    public <T> ProgressTransformer<T> withProgressDialog() {
        return withDefaultProgress();
    }

    public <T> ProgressTransformer<T> progressTransformer(String message) {
        return withProgress(message);
    }

    public <T> ProgressTransformer<T> withLoadingDialog(String message) {
        return withProgress(message);
    }

    public <T> ProgressTransformer<T> loadingTransformer() {
        return withDefaultProgress();
    }

    public void showLoading(String message) {
        showLoader(message);
    }

    public void hideLoading() {
        dismissLoader();
    }

    public void hideKeyboard(View view) {
        baseActivity().hideKeyboard(view);
    }

    // region LifecycleProvider, as RxFragment
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() returns a plain Observable, so callers cannot push events of their own.
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends at the event opposite the latest one. A stream bound after START completes at STOP,
        // and one bound after CREATE_VIEW completes at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    public final <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }

    /**
     * Ends the stream when the view is destroyed.
     */
    public final <T> LifecycleTransformer<T> viewLifecycleTransformer() {
        return bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    @CallSuper
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Sent after super, so a stream bound to this event starts only after the callback has
        // done its work.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    /**
     * The older fragments build their view here instead of in onCreateView. Null keeps the
     * content layout given to the constructor.
     */
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Runs in onViewCreated for a view made by onCreateContentView, once its @BindView fields are
     * bound.
     */
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = onCreateContentView(inflater, container, savedInstanceState);
        // Example: null from onCreateContentView sets false, so no ButterKnife binding happens for
        // the constructor layout.
        contentViewCreated = contentView != null;
        // A null content view falls back to the layout id passed to the constructor.
        return contentViewCreated ? contentView : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        if (contentViewCreated) {
            // Bound before onContentViewCreated so the subclass can use its @BindView fields
            // there.
            unbinder = ButterKnife.bind(this, view);
            onContentViewCreated(view, savedInstanceState);
        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Sent before super, so streams ending at PAUSE stop while the fragment is still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // DESTROY_VIEW goes out before unbinding, so view-bound streams stop before their fields
        // are cleared.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later view from the constructor layout does not unbind this
            // binding a second time.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
    // endregion
}

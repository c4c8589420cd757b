/*
 * Drives a Conductor controller through its lifecycle and publishes each stage to one behavior
 * subject that Rx streams can end on. Conductor calls the final three-argument onCreateView, which
 * gets the view from a subclass through createView or onCreateView, binds it, emits CREATE_VIEW
 * and only then calls onViewCreated. Attach, detach, view teardown and destroy each push their own
 * event. The unbinder is the only view state kept between view creation and view destruction.
 */
package com.melrerex.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.OutsideLifecycleException;
import com.trello.rxlifecycle4.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Base of the Conductor controllers: the view built by createView is bound with ButterKnife and
 * handed to onViewCreated, state goes through saveState/restoreState, and Rx streams are bound to
 * the controller's lifecycle.
 */
public abstract class BaseController extends Controller {

    /**
     * Lifecycle of a controller, each event paired with the one that ends what it started.
     */
    public enum ControllerEvent {
        CREATE, CREATE_VIEW, ATTACH, DETACH, DESTROY_VIEW, DESTROY
    }

    /**
     * Maps the latest event to the event where a bound stream stops. For example, a stream bound
     * after ATTACH ends at DETACH, and one bound after DETACH ends at DESTROY_VIEW, so it never
     * outlives the view. DESTROY has no closing event, so binding after it throws.
     */
    private static final Function<ControllerEvent, ControllerEvent> CONTROLLER_LIFECYCLE = event -> {
        switch (event) {
            case CREATE:
                return ControllerEvent.DESTROY;
            case CREATE_VIEW:
                return ControllerEvent.DESTROY_VIEW;
            case ATTACH:
                return ControllerEvent.DETACH;
            case DETACH:
                return ControllerEvent.DESTROY_VIEW;
            case DESTROY_VIEW:
                return ControllerEvent.DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to Controller lifecycle after it is destroyed.");
        }
    };

    /**
     * Starts at CREATE, so a stream bound before any view exists is tied to DESTROY. The subject
     * hands its latest event to each new binding.
     */
    private final BehaviorSubject<ControllerEvent> lifecycleSubject =
            BehaviorSubject.createDefault(ControllerEvent.CREATE);

    private Unbinder unbinder;

    protected BaseController() {
        this(null);
    }

    protected BaseController(@Nullable Bundle args) {
        super(args);
    }

    /**
     * Builds the controller's view; the controllers override this or the two-argument
     * onCreateView.
     */
    protected View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return onCreateView(inflater, container);
    }

    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Reached only when a subclass overrides neither hook, so the message names the concrete
        // class.
        throw new IllegalStateException(getClass().getName() + " overrides neither createView nor onCreateView");
    }

    @NonNull
    @Override
    protected final View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                      @Nullable Bundle savedViewState) {
        View view = createView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        // Emitted before onViewCreated, so streams bound there end at DESTROY_VIEW rather than
        // DESTROY.
        lifecycleSubject.onNext(ControllerEvent.CREATE_VIEW);
        onViewCreated(view, savedViewState);
        return view;
    }

    protected void onViewCreated(@NonNull View view, @Nullable Bundle savedViewState) {
    }

    protected void saveState(@NonNull Bundle outState) {
    }

    protected void restoreState(@NonNull Bundle savedState) {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after Conductor's own save, so subclass keys go into the same bundle.
        saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreState(savedInstanceState);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        lifecycleSubject.onNext(ControllerEvent.ATTACH);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Pushed before the superclass detach work, so streams bound at ATTACH stop first.
        lifecycleSubject.onNext(ControllerEvent.DETACH);
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // The event goes out before unbinding, so streams tied to the view stop while the bound
        // view fields are still set.
        lifecycleSubject.onNext(ControllerEvent.DESTROY_VIEW);
        // Null when no view was created through onCreateView, and cleared after unbinding so a
        // second teardown does nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView(view);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ControllerEvent.DESTROY);
        super.onDestroy();
    }

    /**
     * Ends the stream at the event that closes the current stage (view destroyed, detached, ...).
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, CONTROLLER_LIFECYCLE);
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(ControllerEvent event) {
        // Unlike bindToLifecycle, the caller fixes the end event, whatever the current stage is.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }
}

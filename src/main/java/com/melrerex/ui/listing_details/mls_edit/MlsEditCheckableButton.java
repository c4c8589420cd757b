/*
 * Horizontal, centered toggle button made of an inflated icon-and-label binding, whose background,
 * text color and icon visibility follow its checked flag. Styling and the initial state are read
 * once from XML attributes, each with a default. After construction, every state change goes
 * through setChecked, which restyles, refreshes the drawable state, sends an accessibility event
 * and calls the listener. getCheckedChangesObservable exposes that listener as an RxJava stream,
 * and the flag survives instance-state save and restore.
 */
package com.melrerex.ui.listing_details.mls_edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.ui.binding.ImageTextBinding;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import com.melrerex.androidapp.R;

public class MlsEditCheckableButton extends LinearLayout implements Checkable {
    /**
     * Merged into the drawable state while checked, so state-list drawables can pick their checked
     * item.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    /**
     * Bundle key for the checked flag, shared by onSaveInstanceState and onRestoreInstanceState.
     */
    public static final String CHECKED_KEY = "CHECKED";

    private final ImageTextBinding binding;
    private final int checkedBackgroundRes;
    private final int uncheckedBackgroundRes;
    private final int checkedTextColor;
    private final int uncheckedTextColor;
    private final boolean showIcon;

    private boolean checked;
    /**
     * A single slot: each setListener call replaces the previous listener, and null clears it.
     */
    private CheckedChangeListener listener;

    public MlsEditCheckableButton(Context context) {
        this(context, null);
    }

    public MlsEditCheckableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MlsEditCheckableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this);

        // This runs before the attributes are read, while the resource and color fields are still
        // 0 and showIcon is false. The call after reading them applies the real styling.
        updateAppearance();

        setOnClickListener(this::handleClick);

        // Uses the two-argument overload, so defStyleAttr supplies none of these values. With null
        // attrs from the one-argument constructor, each getter returns its default.
        TypedArray typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.MlsEditCheckableButton);

        try {
            binding.t1.setText(typedArray.getString(R.styleable.MlsEditCheckableButton_text));
            binding.i1.setImageResource(
                typedArray.getResourceId(R.styleable.MlsEditCheckableButton_icon, R.drawable.placeholderIcon)
            );

            checkedBackgroundRes =
                typedArray.getResourceId(R.styleable.MlsEditCheckableButton_checkedBackground, R.drawable.checkedBackground);

            uncheckedBackgroundRes =
                typedArray.getResourceId(R.styleable.MlsEditCheckableButton_uncheckedBackground, R.drawable.uncheckedBackground);

            checkedTextColor = typedArray.getColor(
                R.styleable.MlsEditCheckableButton_checkedTextColor,
                getResources().getColor(R.color.checkedText)
            );

            uncheckedTextColor = typedArray.getColor(
                R.styleable.MlsEditCheckableButton_uncheckedTextColor,
                getResources().getColor(R.color.uncheckedText)
            );

            // Assigned directly rather than through setChecked, so building the view sends no
            // accessibility event and calls no listener.
            checked = typedArray.getBoolean(R.styleable.MlsEditCheckableButton_checked, false);

            showIcon = typedArray.getBoolean(R.styleable.MlsEditCheckableButton_showIcon, true);

            // Without the icon, the label gets its right padding on both sides and none vertically.
            if (!showIcon) {
                binding.t1.setPadding(
                    binding.t1.getPaddingRight(),
                    0,
                    binding.t1.getPaddingRight(),
                    0
                );
            }

            updateAppearance();

            // Makes onCreateDrawableState run again, so an initially checked button gets
            // state_checked.
            refreshDrawableState();
        } finally {
            typedArray.recycle();
        }

        // Reports the view as checkable and carries the current checked value in both events and
        // node info, so accessibility services see it as a toggle.
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(isChecked());
            }

            @Override
            public void onInitializeAccessibilityNodeInfo(
                View host,
                AccessibilityNodeInfoCompat info
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                info.setChecked(isChecked());
            }
        });
    }

    public interface CheckedChangeListener {

        void onCheckedChanged(boolean checked);
    }

    /**
     * Drops values once the subscriber has disposed.
     */
    private static void emitIfActive(ObservableEmitter<Boolean> emitter, boolean checked) {
        if (!emitter.isDisposed()) {
            emitter.onNext(checked);
        }
    }

    /**
     * The listener is installed before the disposable and the first value, so no change is missed
     * between subscribing and the first emission.
     */
    private void subscribeToChanges(ObservableEmitter<Boolean> emitter) throws Throwable {
        setListener(checked -> emitIfActive(emitter, checked));
        // Disposing the subscription removes the listener again.
        emitter.setDisposable(new ListenerDisposable(this));
        // Emits the current state at once: subscribing to a checked button yields true, and one
        // click then yields false.
        emitter.onNext(isChecked());
    }

    public Observable<Boolean> getCheckedChangesObservable() {
        // Each subscription runs subscribeToChanges and installs its own listener, replacing any
        // listener set earlier.
        return Observable.create(this::subscribeToChanges);
    }

    private void handleClick(View v) {
        toggle();
    }

    private void updateAppearance() {
        setBackgroundResource(checked ? checkedBackgroundRes : uncheckedBackgroundRes);

        // The icon shows only when showIcon is true and the button is checked. An unchecked button
        // always hides it.
        binding.i1.setVisibility(showIcon && checked ? VISIBLE : GONE);

        binding.t1.setTextColor(checked ? checkedTextColor : uncheckedTextColor);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (checked) {
            // Asks the superclass for one extra slot per checked state. For example, extraSpace 0
            // becomes 1, and that slot receives state_checked.
            final int[] drawableState =
                super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.length);

            mergeDrawableStates(drawableState, CHECKED_STATE_SET);

            return drawableState;
        }

        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle from onSaveInstanceState is unpacked; any other state goes to the
        // superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle)state;

            // If the restored value differs from the current one, the listener and accessibility
            // event fire as they would for a click.
            setChecked(bundle.getBoolean(CHECKED_KEY));

            state = bundle.getParcelable("superState");
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putBoolean(CHECKED_KEY, checked);
        // The superclass state is nested under "superState", the key onRestoreInstanceState reads
        // back.
        bundle.putParcelable("superState", super.onSaveInstanceState());

        return bundle;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value is a no-op: nothing is restyled, announced or reported.
        if (this.checked == checked) {
            return;
        }

        this.checked = checked;

        updateAppearance();

        refreshDrawableState();

        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);

        // The listener is called only after restyling, with the new value.
        if (listener != null) {
            listener.onCheckedChanged(this.checked);
        }
    }

    /**
     * Package-private; ListenerDisposable passes null here to detach a subscription.
     */
    void setListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}

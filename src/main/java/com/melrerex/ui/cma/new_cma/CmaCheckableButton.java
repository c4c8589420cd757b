/*
 * A horizontal, centred row with an icon and a label that acts as a two-state toggle: a click
 * flips the checked flag, and setChecked repaints the background, text colour and icon visibility,
 * refreshes the drawable state, raises an accessibility event and calls the single listener.
 * Styled attributes supply the text, icon, both background and text-colour resources, the starting
 * state and whether the icon may show. getCheckedChangesObservable exposes the state to RxJava by
 * installing that listener per subscription and clearing it on disposal through
 * ListenerDisposable. The checked flag survives state saving in a Bundle beside the superclass
 * state.
 */
package com.melrerex.ui.cma.new_cma;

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

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melrerex.androidapp.R;
import app.ui.binding.IconRowBinding3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class CmaCheckableButton extends LinearLayout implements Checkable {
    /**
     * Bundle key for the checked flag in saved state; the superclass state sits beside it under
     * "superState".
     */
    public static final String CHECKED_KEY = "CHECKED";
    /**
     * Merged into the drawable state while checked, so state-list drawables can pick their checked
     * item.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private final int checkedBackgroundRes;
    private final int checkedTextColor;
    private boolean checked;
    private final IconRowBinding3 binding;
    /**
     * Comes from the show-icon attribute (default true); when false the icon stays GONE even while
     * checked.
     */
    private final boolean iconEnabled;
    /**
     * Only one listener is held: each Rx subscription replaces the previous one, and disposal sets
     * it to null.
     */
    private OnCheckedChangeListener listener;
    private final int uncheckedBackgroundRes;
    private final int uncheckedTextColor;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public CmaCheckableButton(Context context) {
        this(context, null);
    }

    public CmaCheckableButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CmaCheckableButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = IconRowBinding3.inflateInto(LayoutInflater.from(getContext()), this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Runs before any attribute is read, with the resource ids at 0 and the icon disabled, so
        // the row starts with no background and a hidden icon; the later call applies the real
        // look.
        refreshState();
        setOnClickListener(view -> onButtonClicked(view));
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.cmaCheckableButton);
        try {
            this.binding.label.setText(obtainStyledAttributes.getString(R.styleable.cmaCheckableButton_cmaCheckableButtonText));
            this.binding.icon.setImageResource(obtainStyledAttributes.getResourceId(R.styleable.cmaCheckableButton_cmaCheckableButtonIcon, R.drawable.defaultCheckableIcon));
            // Checked and unchecked backgrounds share one default, as do the two text colours, so
            // without these attributes only the icon's visibility changes with the state.
            this.checkedBackgroundRes = obtainStyledAttributes.getResourceId(R.styleable.cmaCheckableButton_cmaCheckableButtonCheckedBackground, R.drawable.defaultCheckableBackground);
            this.uncheckedBackgroundRes = obtainStyledAttributes.getResourceId(R.styleable.cmaCheckableButton_cmaCheckableButtonUncheckedBackground, R.drawable.defaultCheckableBackground);
            this.checkedTextColor = obtainStyledAttributes.getColor(R.styleable.cmaCheckableButton_cmaCheckableButtonCheckedTextColor, ContextCompat.getColor(getContext(), R.color.defaultCheckableTextColor));
            this.uncheckedTextColor = obtainStyledAttributes.getColor(R.styleable.cmaCheckableButton_cmaCheckableButtonUncheckedTextColor, ContextCompat.getColor(getContext(), R.color.defaultCheckableTextColor));
            // Assigned directly rather than through setChecked, so the initial state fires no
            // listener or accessibility event.
            this.checked = obtainStyledAttributes.getBoolean(R.styleable.cmaCheckableButton_cmaCheckableButtonChecked, false);
            boolean showIcon = obtainStyledAttributes.getBoolean(R.styleable.cmaCheckableButton_cmaCheckableButtonShowIcon, true);
            this.iconEnabled = showIcon;
            if (!showIcon) {
                // Without an icon, the label's left padding is set equal to its right padding and
                // vertical padding is dropped; a right padding of 12px gives (12, 0, 12, 0).
                this.binding.label.setPadding(this.binding.label.getPaddingRight(), 0, this.binding.label.getPaddingRight(), 0);
            }
            refreshState();
            refreshDrawableState();
            obtainStyledAttributes.recycle();
            // Reports the view as checkable with its current checked state, so accessibility
            // services treat it as a toggle.
            ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
                    super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                    accessibilityEvent.setChecked(CmaCheckableButton.this.isChecked());
                }

                @Override
                public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(view, info);
                    info.setCheckable(true);
                    info.setChecked(CmaCheckableButton.this.isChecked());
                }
            });
        } catch (Throwable th) {
            // The TypedArray is recycled on failure too, then the original error is rethrown.
            obtainStyledAttributes.recycle();
            throw th;
        }
    }

    private static void emitIfActive(ObservableEmitter emitter, boolean checked) {
        // Values that arrive after the subscriber has disposed are dropped.
        if (!emitter.isDisposed()) {
            emitter.onNext(Boolean.valueOf(checked));
        }
    }

    private void observeChecked(final ObservableEmitter emitter) throws Throwable {
        setListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                CmaCheckableButton.emitIfActive(emitter, checked);
            }
        });
        emitter.setDisposable(new ListenerDisposable(this));
        // Each subscriber first gets the state as it is now, then every later change.
        emitter.onNext(Boolean.valueOf(isChecked()));
    }

    private void onButtonClicked(View view) {
        toggle();
    }

    private void refreshState() {
        setBackgroundResource(checked ? this.checkedBackgroundRes : this.uncheckedBackgroundRes);
        this.binding.icon.setVisibility(this.iconEnabled && this.checked ? VISIBLE : GONE);
        this.binding.label.setTextColor(this.checked ? this.checkedTextColor : this.uncheckedTextColor);
    }

    public Observable<Boolean> getCheckedChangesObservable() {
        // Cold: each subscription runs observeChecked anew and takes over the listener slot.
        return Observable.create(emitter -> observeChecked(emitter));
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks super for extraSpace plus extra slots so mergeDrawableStates has room. For example, extraSpace = 0
        // reserves one slot for the single checked state.
        if (this.checked) {
            int[] checkedState = CHECKED_STATE;
            return View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + checkedState.length), checkedState);
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            // Goes through setChecked, so restoring a different value repaints the row and
            // notifies the listener.
            setChecked(bundle.getBoolean(CHECKED_KEY));
            // The real superclass state is unwrapped before the superclass sees it; a non-Bundle
            // is passed on unchanged.
            parcelable = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(CHECKED_KEY, this.checked);
        bundle.putParcelable("superState", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value is a no-op: no repaint, event or callback.
        if (this.checked != checked) {
            this.checked = checked;
            refreshState();
            refreshDrawableState();
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
            // The listener runs last, after the visuals and drawable state already show the new
            // value.
            OnCheckedChangeListener onCheckedChangeListener = this.listener;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this.checked);
            }
        }
    }

    void setListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.listener = onCheckedChangeListener;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }
}

package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.LayoutIds;
import y0.a_2;

/**
 * The layout's root is the TextView itself, so there are no child lookups and a() is the only
 * accessor.
 */
public final class LabelTextBinding implements a_2 {
    private final TextView rootView;

    private LabelTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView a() {
        return rootView;
    }

    @NonNull
    public static LabelTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.label_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelTextBinding bind(@NonNull View rootView) {
        // Explicit null check, because the annotation is not enforced. A root that is not a
        // TextView fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LabelTextBinding((TextView) rootView);
    }
}

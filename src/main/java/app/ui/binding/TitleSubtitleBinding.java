package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.AppResources;

/**
 * Typed references to a two-line text layout. Both text fields are non-null once bind returns.
 */
public final class TitleSubtitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    private TitleSubtitleBinding(
        final LinearLayout rootView,
        final TextView titleText,
        final TextView subtitleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the title first and the subtitle second, throwing on the first one missing.
     */
    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field and ID names differ: titleText comes from primaryText and subtitleText from
            // secondaryText. Errors use the ID names.
            id = AppResources.ResourceIds.primaryText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = AppResources.ResourceIds.secondaryText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // Reached only when both lookups succeeded. A root that is not a LinearLayout
                    // fails here with ClassCastException.
                    return new TitleSubtitleBinding(
                        (LinearLayout) rootView,
                        titleText,
                        subtitleText
                    );
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.titleSubtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

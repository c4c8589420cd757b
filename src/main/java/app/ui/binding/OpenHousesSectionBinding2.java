package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrerex.ui.listing_details.OpenHousesSectionView;

import app.resources2.AppResources;

/**
 * Binding for a layout whose root is itself an OpenHousesSectionView. It has no child fields, so
 * bind only checks and casts the root.
 */
public final class OpenHousesSectionBinding2 implements ViewBinding {
    private final OpenHousesSectionView rootView;

    private OpenHousesSectionBinding2(
        final OpenHousesSectionView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    public OpenHousesSectionView getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenHousesSectionBinding2 bind(@NonNull View rootView) {
        // Explicit null check, because no child lookup runs here that would otherwise fail on a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new OpenHousesSectionBinding2(
            (OpenHousesSectionView) rootView
        );
    }

    @NonNull
    public static OpenHousesSectionBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenHousesSectionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.ResourceIds2.openHousesSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

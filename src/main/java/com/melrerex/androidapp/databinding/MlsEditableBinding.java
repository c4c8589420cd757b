/*
 * Wraps the view tree inflated from R.layout.mls_editable and exposes its root LinearLayout and
 * fourteen descendants as final fields. Both inflate overloads end in bind. bind looks the views
 * up by id in alphabetical order and builds the instance through the private constructor, so no
 * instance exists with a null field. The three-argument inflate always inflates detached and adds
 * the view itself, so bind receives the layout's own root and not the parent. Nothing is cached:
 * every call inflates or searches again and returns a new binding.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of mls_editable. Every view is required: bind throws if one is absent.
 */
public final class MlsEditableBinding implements ViewBinding {
    /**
     * getRoot returns this field. The cast in bind requires the layout's root to be a LinearLayout
     * or a subclass, and that cast runs only after every lookup has succeeded.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton archiveReportButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.TextView directionsText;

    /**
     * firstAction, secondAction and thirdAction are declared as plain View, so the layout may use
     * any View subclass for these ids, and anything beyond View methods needs a cast by the
     * caller.
     */
    @NonNull
    public final android.view.View firstAction;

    @NonNull
    public final com.google.android.material.button.MaterialButton historyButton;

    @NonNull
    public final android.widget.TextView keyText;

    @NonNull
    public final android.widget.ImageView lotDimensionsBackground;

    @NonNull
    public final android.widget.ImageView lotDimensionsForeground;

    /**
     * bind only finds the MapView and forwards no lifecycle call such as onCreate to it; whoever
     * holds the binding must do that.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;

    @NonNull
    public final android.widget.TextView remarksText;

    @NonNull
    public final android.view.View secondAction;

    @NonNull
    public final android.view.View thirdAction;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueText;

    /**
     * The constructor is private, so instances come only from bind. It checks none of its
     * arguments and relies on bind to pass non-null views in this exact parameter order.
     */
    private MlsEditableBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton archiveReportButton, @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView directionsText, @NonNull android.view.View firstAction, @NonNull com.google.android.material.button.MaterialButton historyButton, @NonNull android.widget.TextView keyText, @NonNull android.widget.ImageView lotDimensionsBackground, @NonNull android.widget.ImageView lotDimensionsForeground, @NonNull com.google.android.gms.maps.MapView mapView, @NonNull android.widget.TextView remarksText, @NonNull android.view.View secondAction, @NonNull android.view.View thirdAction, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView valueText) {
        this.rootView = rootView;
        this.archiveReportButton = archiveReportButton;
        this.button = button;
        this.directionsText = directionsText;
        this.firstAction = firstAction;
        this.historyButton = historyButton;
        this.keyText = keyText;
        this.lotDimensionsBackground = lotDimensionsBackground;
        this.lotDimensionsForeground = lotDimensionsForeground;
        this.mapView = mapView;
        this.remarksText = remarksText;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent gives the inflater no parent to build LayoutParams from, so the layout_width
     * and layout_height on the root of mls_editable are dropped. The three-argument form with the
     * future parent keeps them.
     */
    @NonNull
    public static MlsEditableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MlsEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attaching, because inflating
        // with true returns the parent rather than the new root, and bind needs the root. The
        // parent is still passed so that it can supply LayoutParams.
        View root = inflater.inflate(R.layout.mls_editable, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MlsEditableBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below. Only the path
        // on which all fourteen lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.archiveReportButton;
            // findChildViewById searches the descendants of rootView, not rootView itself, and the
            // first match in child order wins. Its generic type is inferred from the variable, so
            // a view with this id but of another class throws ClassCastException here instead of
            // returning null.
            com.google.android.material.button.MaterialButton archiveReportButton = ViewBindings.findChildViewById(rootView, id);
            if (archiveReportButton == null) {
                break missingId;
            }

            id = R.id.button;
            com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.directionsText;
            android.widget.TextView directionsText = ViewBindings.findChildViewById(rootView, id);
            if (directionsText == null) {
                break missingId;
            }

            id = R.id.firstAction;
            android.view.View firstAction = ViewBindings.findChildViewById(rootView, id);
            if (firstAction == null) {
                break missingId;
            }

            id = R.id.historyButton;
            com.google.android.material.button.MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.keyText;
            android.widget.TextView keyText = ViewBindings.findChildViewById(rootView, id);
            if (keyText == null) {
                break missingId;
            }

            id = R.id.lotDimensionsBackground;
            android.widget.ImageView lotDimensionsBackground = ViewBindings.findChildViewById(rootView, id);
            if (lotDimensionsBackground == null) {
                break missingId;
            }

            id = R.id.lotDimensionsForeground;
            android.widget.ImageView lotDimensionsForeground = ViewBindings.findChildViewById(rootView, id);
            if (lotDimensionsForeground == null) {
                break missingId;
            }

            id = R.id.mapView;
            com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.remarksText;
            android.widget.TextView remarksText = ViewBindings.findChildViewById(rootView, id);
            if (remarksText == null) {
                break missingId;
            }

            id = R.id.secondAction;
            android.view.View secondAction = ViewBindings.findChildViewById(rootView, id);
            if (secondAction == null) {
                break missingId;
            }

            id = R.id.thirdAction;
            android.view.View thirdAction = ViewBindings.findChildViewById(rootView, id);
            if (thirdAction == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            android.widget.TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // This line runs only after all fourteen lookups are non-null. The root cast happens
            // here, so a missing id is reported before a wrong root type.
            return new MlsEditableBinding((android.widget.LinearLayout) rootView, archiveReportButton, button, directionsText, firstAction, historyButton, keyText, lotDimensionsBackground, lotDimensionsForeground, mapView, remarksText, secondAction, thirdAction, titleText, valueText);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, if
        // keyText and titleText are both absent, the block stops at keyText and the message ends
        // in id/keyText, naming only that first miss.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout and this class must list the same ids; renaming or removing an id in
        // mls_editable without updating this code surfaces here at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the cma_adjustment_item layout, giving typed final references to eight views under a
 * LinearLayout root: two EditTexts, an ImageView, a TextView, two RadioButtons and two nested
 * LinearLayouts. inflate builds the tree from the layout resource and hands it to bind, which
 * looks up the eight ids one by one in alphabetical order, from editFirst to rowLayout. bind calls
 * the private constructor only when every lookup returns a view, so fields marked NonNull never
 * hold null. Apart from the optional addView in inflate, the class changes nothing in the tree; it
 * only keeps references.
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
 * Holds the views of cma_adjustment_item. Every view is required: bind throws if one is absent.
 */
public final class CmaAdjustmentItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * editFirst and editSecond are distinct EditTexts found by separate ids; nothing here links
     * their contents.
     */
    @NonNull
    public final android.widget.EditText editFirst;

    @NonNull
    public final android.widget.EditText editSecond;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView labelView;

    /**
     * listLayout and rowLayout are LinearLayouts found below the root, not the root itself, which
     * is kept separately in rootView.
     */
    @NonNull
    public final android.widget.LinearLayout listLayout;

    @NonNull
    public final android.widget.RadioButton radioOne;

    @NonNull
    public final android.widget.RadioButton radioTwo;

    @NonNull
    public final android.widget.LinearLayout rowLayout;

    /**
     * Arguments follow the alphabetical order of the lookups in bind; swapping two of the same
     * type, such as radioOne and radioTwo, would still compile.
     */
    private CmaAdjustmentItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText editFirst, @NonNull android.widget.EditText editSecond, @NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView labelView, @NonNull android.widget.LinearLayout listLayout, @NonNull android.widget.RadioButton radioOne, @NonNull android.widget.RadioButton radioTwo, @NonNull android.widget.LinearLayout rowLayout) {
        this.rootView = rootView;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.iconView = iconView;
        this.labelView = labelView;
        this.listLayout = listLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.rowLayout = rowLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmaAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmaAdjustmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so that bind gets the item's own root; a true attachToParent adds that
        // root to parent before bind looks up the children.
        View root = inflater.inflate(R.layout.cma_adjustment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmaAdjustmentItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.editFirst;
            // Each lookup's result type comes from the declared local, so an element with this id
            // but of a different class fails with ClassCastException rather than the missing-view
            // message.
            android.widget.EditText editFirst = ViewBindings.findChildViewById(rootView, id);
            if (editFirst == null) {
                break missingId;
            }

            id = R.id.editSecond;
            android.widget.EditText editSecond = ViewBindings.findChildViewById(rootView, id);
            if (editSecond == null) {
                break missingId;
            }

            id = R.id.iconView;
            android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.labelView;
            android.widget.TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.listLayout;
            android.widget.LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.radioOne;
            android.widget.RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
            if (radioOne == null) {
                break missingId;
            }

            id = R.id.radioTwo;
            android.widget.RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
            if (radioTwo == null) {
                break missingId;
            }

            id = R.id.rowLayout;
            android.widget.LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            // The cast demands a LinearLayout root element; if the layout's top element changes
            // type, this line throws ClassCastException.
            return new CmaAdjustmentItemBinding((android.widget.LinearLayout) rootView, editFirst, editSecond, iconView, labelView, listLayout, radioOne, radioTwo, rowLayout);
        }
        // Only the first absent id is reported: with iconView and rowLayout both missing, bind
        // breaks at the third lookup and the message names iconView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

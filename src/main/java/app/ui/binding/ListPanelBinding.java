/*
 * Binds the list_panel layout, whose root is a LinearLayout: an action button, a frame container,
 * an icon, a title text, three RecyclerViews and a button row. The inflate methods inflate the
 * layout and pass its root to bind. bind finds the views by id in order and throws with the id's
 * name at the first one missing. The binding only locates the lists and sets no adapters or layout
 * managers on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.melrerex.androidapp.R;

public final class ListPanelBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final MaterialButton actionButton;

    public final FrameLayout frameContainer;

    public final ImageView iconImage;

    /**
     * primaryList, secondaryList and timeRecyclerView are separate RecyclerViews with their own
     * ids, so each needs its own adapter before it shows anything.
     */
    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    public final TextView titleText;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView timeRecyclerView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout applyButtonLayout;

    /**
     * Positional, with three RecyclerView parameters next to each other. Swapping two of them in
     * bind's call would compile and mix up the lists.
     */
    private ListPanelBinding(LinearLayout rootLayout, MaterialButton actionButton,
            FrameLayout frameContainer, ImageView iconImage, RecyclerView primaryList,
            RecyclerView secondaryList, TextView titleText, androidx.recyclerview.widget.RecyclerView timeRecyclerView, android.widget.LinearLayout applyButtonLayout) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
        this.timeRecyclerView = timeRecyclerView;
        this.applyButtonLayout = applyButtonLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ListPanelBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The root is added before bind, so a failed
     * bind leaves it in parent.
     */
    public static ListPanelBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListPanelBinding bind(View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            // actionButton is looked up under R.id.listActionButton, not R.id.actionButton, so the
            // layout must declare that id.
            id = R.id.listActionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            // iconImage is found under R.id.statusIcon. R.id constants are shared across layouts,
            // and DetailPanelBinding2 uses the same one, but each bind searches only below its own
            // rootView, so the two bindings never pick up each other's views.
            id = R.id.statusIcon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.primaryList;
            RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.secondaryList;
            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            // titleText is found under R.id.dateText, an id DetailPanelBinding2 also binds. As
            // with statusIcon, the scope of rootView keeps the two apart.
            id = R.id.dateText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.timeRecyclerView;
            androidx.recyclerview.widget.RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (timeRecyclerView == null) {
                break missingId;
            }

            id = R.id.applyButtonLayout;
            android.widget.LinearLayout applyButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (applyButtonLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups are non-null. The root is then cast to
            // LinearLayout, so a root of another type throws ClassCastException here.
            return new ListPanelBinding((LinearLayout) rootView, actionButton, frameContainer,
                    iconImage, primaryList, secondaryList, titleText, timeRecyclerView, applyButtonLayout);
        }
        // The message names the first id in lookup order that was missing. For example, if
        // frameContainer is absent, it ends in id/frameContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds card_item_binding4, whose LinearLayout root holds contentLayout, a ViewPager2, and the
 * photosCountBadge, subtitle and title text views, to typed fields. inflate builds the view tree
 * detached, attaches it when asked, and passes it to bind. bind looks the five children up in
 * declaration order and aborts at the first absent one, so only the first missing id is reported
 * even when several are missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of card_item_binding4. Every view is required: bind throws if one is absent.
 */
public final class CardItemBinding4 implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    @NonNull
    public final android.widget.TextView photosCountBadge;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView title;

    private CardItemBinding4(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout contentLayout, @NonNull androidx.viewpager2.widget.ViewPager2 pager, @NonNull android.widget.TextView photosCountBadge, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.photosCountBadge = photosCountBadge;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root keeps no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of this call because inflate with attach true would return parent
        // rather than the layout's root.
        View root = inflater.inflate(R.layout.card_item_binding4, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding4 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.contentLayout;
            // contentLayout is a LinearLayout found inside the root; it is a separate view from
            // rootView, which comes from the cast below.
            android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            // findChildViewById returns the first match among rootView's descendants, so if the
            // pager id were duplicated, whichever view comes first would be bound.
            androidx.viewpager2.widget.ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.photosCountBadge;
            android.widget.TextView photosCountBadge = ViewBindings.findChildViewById(rootView, id);
            if (photosCountBadge == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes last, so a layout with all five ids but a non-LinearLayout root
            // fails with ClassCastException instead of the missing-view error.
            return new CardItemBinding4((android.widget.LinearLayout) rootView, contentLayout, pager, photosCountBadge, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns an inflated item_card_chat view into an object with direct, typed fields for each of its
 * children, so callers avoid repeated id lookups. inflate and inflateWithParent create the view
 * tree and hand it to bind, and bind can also wrap a root created elsewhere. bind checks the
 * children one at a time and gives up at the first missing one, throwing a NullPointerException
 * naming its id.
 */
package app.ui.binding;


import com.melrerex.androidapp.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the chat list's row (item_card_chat), in which all eight views are required. divider is a
 * ConstraintLayout Barrier, a helper that positions other views and draws nothing itself.
 */
public final class ItemCardBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView badge;

    public final TextView footer;

    public final TextView description;

    public final ShapeableImageView avatar;

    public final Barrier divider;

    public final TextView title;

    /**
     * icon is bound to the view with id avatarImage, while avatar above holds itemAvatar; the
     * field names do not follow the ids, so check bind before changing either one.
     */
    public final ImageView icon;

    public final TextView subtitle;

    /**
     * Parameters come in lookup order rather than field order; five are TextViews, so swapped
     * arguments would compile and assign the wrong text fields.
     */
    private ItemCardBinding2(ConstraintLayout rootView, TextView title,
                             ImageView icon, TextView subtitle,
                             Barrier divider, TextView description,
                             ShapeableImageView avatar, TextView badge,
                             TextView footer) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.divider = divider;
        this.description = description;
        this.avatar = avatar;
        this.badge = badge;
        this.footer = footer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCardBinding2 inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ItemCardBinding2 inflateWithParent(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the row view itself is returned, not parent, while parent
        // can still supply layout parameters for it.
        View root = inflater.inflate(R.layout.item_card_chat, parent,
                false);
        // parent must be non-null when attachToParent is true, since addView is called on it;
        // inflate passes null with false and never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding2 bind(View rootView) {
        // id tracks the latest lookup, so the exception reports the first missing view. With
        // itemTitle, avatarImage and itemSubtitle present but itemBarrier absent, the message uses
        // itemBarrier's resource name and itemDescription onward are never looked up.
        int id = R.id.itemTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.avatarImage;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.itemSubtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.itemBarrier;
                    Barrier divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = R.id.itemDescription;
                        TextView description = ViewBindings.findChildViewById(rootView, id);
                        if (description != null) {
                            id = R.id.itemAvatar;
                            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
                            if (avatar != null) {
                                id = R.id.itemBadge;
                                TextView badge = ViewBindings.findChildViewById(rootView, id);
                                if (badge != null) {
                                    id = R.id.itemFooter;
                                    TextView footer = ViewBindings.findChildViewById(rootView, id);
                                    if (footer != null) {
                                        // Runs only when all eight lookups succeeded; the cast to
                                        // ConstraintLayout assumes the layout's root type and
                                        // throws ClassCastException otherwise.
                                        return new ItemCardBinding2((ConstraintLayout) rootView, 
                                                title, icon, subtitle, divider, 
                                                description, avatar, badge, 
                                                footer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

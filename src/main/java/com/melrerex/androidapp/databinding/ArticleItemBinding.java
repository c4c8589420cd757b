/*
 * Inflates article_item and binds six views under a LinearLayout root: two ImageViews, three
 * TextViews and one plain View. inflate creates the tree and delegates to bind. bind finds each
 * view by id in alphabetical order and returns a binding only when all six exist. The first absent
 * id goes into the thrown NullPointerException.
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
 * Holds the views of article_item. Every view is required: bind throws if one is absent.
 */
public final class ArticleItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView articleImageview;

    @NonNull
    public final android.widget.ImageView photo;

    /**
     * Typed as plain View, so a widget of any class with this id satisfies the lookup, and callers
     * reach only View methods.
     */
    @NonNull
    public final android.view.View shortDesc;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * articleImageview and photo are both ImageViews, and subtitleText, title and titleText are
     * all TextViews, so bind must pass them in parameter order; the compiler would not catch a
     * swap.
     */
    private ArticleItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView articleImageview, @NonNull android.widget.ImageView photo, @NonNull android.view.View shortDesc, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView title, @NonNull android.widget.TextView titleText) {
        this.rootView = rootView;
        this.articleImageview = articleImageview;
        this.photo = photo;
        this.shortDesc = shortDesc;
        this.subtitleText = subtitleText;
        this.title = title;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the returned root is detached and carries no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches; the addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.article_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.articleImageview;
            android.widget.ImageView articleImageview = ViewBindings.findChildViewById(rootView, id);
            if (articleImageview == null) {
                break missingId;
            }

            id = R.id.photo;
            android.widget.ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.shortDesc;
            // Unlike the typed lookups, this one cannot throw ClassCastException; it fails only
            // when the id is absent.
            android.view.View shortDesc = ViewBindings.findChildViewById(rootView, id);
            if (shortDesc == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only with all six views found; this cast is where a root other than a
            // LinearLayout fails.
            return new ArticleItemBinding((android.widget.LinearLayout) rootView, articleImageview, photo, shortDesc, subtitleText, title, titleText);
        }
        // For example, with only photo and title missing, photo is looked up second and title
        // fifth, so the message names photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

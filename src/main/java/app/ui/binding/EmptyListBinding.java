/*
 * Binds the empty_list layout: a FrameLayout root holding three MaterialButtons, three text views,
 * an action LinearLayout and an EmptyViewRecyclerView, all required. Construction runs inflate,
 * then inflateAttached, then bind. bind looks up each child in field order and stops with a
 * NullPointerException naming the first ID not found. Because the three buttons share one type,
 * each field is tied to its widget only by the ID used in its lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import com.melrerex.androidapp.R;

public final class EmptyListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final EmptyViewRecyclerView recyclerView;

    private EmptyListBinding(@NonNull FrameLayout root, @NonNull MaterialButton primaryButton, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull MaterialButton secondaryButton, @NonNull LinearLayout actionLayout, @NonNull TextView messageText, @NonNull MaterialButton retryButton, @NonNull EmptyViewRecyclerView recyclerView) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.actionLayout = actionLayout;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateAttached with no parent and no attach, so the caller receives a
        // detached root that still needs adding to a container.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static EmptyListBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                   @Nullable android.view.ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false, so the returned view is this layout's FrameLayout; the
        // parent, if any, only contributes layout params.
        View view = inflater.inflate(R.layout.empty_list, parent, false);
        if (attachToParent) {
            // Callers must supply a non-null parent when asking to attach.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EmptyListBinding bind(@NonNull View view) {
        // The shared id variable lets each identical error branch report the name of the lookup
        // that just failed.
        int id;
        id = R.id.primary_button;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // For the next three lookups the field names differ from the empty_list-prefixed IDs, so
        // renaming an ID in the layout means editing it here, not the field.
        id = R.id.empty_list_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.empty_list_subtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.secondary_button;
        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.empty_list_actions;
        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.message_text;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.retry_button;
        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = R.id.recycler_view;
        // The cast requires the layout to declare EmptyViewRecyclerView or a subclass. A different
        // view class with this ID throws ClassCastException rather than the missing-view error.
        EmptyViewRecyclerView recyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Arguments must follow the constructor order. With three MaterialButton and three
        // TextView parameters, a swap would still compile but wire the wrong widgets.
        return new EmptyListBinding((FrameLayout) view, primaryButton, titleText, subtitleText, secondaryButton, actionLayout, messageText, retryButton, recyclerView);
    }
}

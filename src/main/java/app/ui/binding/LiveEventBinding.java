/*
 * Binds the views of a live event screen under a ConstraintLayout root: app bar and toolbar, a
 * status bar view, a message list with an empty text, a chat form, an action button and a frame
 * container. bind looks up the eight children in a fixed order and fails on the first missing one.
 * inflate creates the layout and passes its root to bind. The binding only exposes references and
 * leaves all behaviour to the views it holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.liveevents.LiveEventStatusBarView;
import com.melrerex.ui.liveevents.player.LiveEventPlayerChatFormView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveEventBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LiveEventPlayerChatFormView chatForm;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept private and exposed through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LiveEventStatusBarView statusBar;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Arguments follow the order of bind's lookups, which differs from the field declaration
     * order; keep both sides aligned when editing.
     */
    private LiveEventBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppBarLayout appBarLayout, @NonNull LiveEventPlayerChatFormView liveEventPlayerChatFormView, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull LiveEventStatusBarView liveEventStatusBarView, @NonNull MaterialButton materialButton, @NonNull MaterialToolbar materialToolbar, @NonNull FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.appBarLayout = appBarLayout;
        this.chatForm = liveEventPlayerChatFormView;
        this.emptyText = textView;
        this.recyclerView = recyclerView;
        this.statusBar = liveEventStatusBarView;
        this.actionButton = materialButton;
        this.toolbar = materialToolbar;
        this.frameContainer = frameLayout;
    }

    @NonNull
    public static LiveEventBinding bind(@NonNull View view) {
        // id is updated before every lookup, so the exception after the chain names whichever view
        // was absent first. With no chatForm in the layout, only appBarLayout succeeds and the
        // message names chatForm.
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.chatForm;
            LiveEventPlayerChatFormView liveEventPlayerChatFormView = (LiveEventPlayerChatFormView) ViewBindings.findChildViewById(view, id);
            if (liveEventPlayerChatFormView != null) {
                id = R.id.emptyText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        id = R.id.statusBar;
                        LiveEventStatusBarView liveEventStatusBarView = (LiveEventStatusBarView) ViewBindings.findChildViewById(view, id);
                        if (liveEventStatusBarView != null) {
                            // The layout IDs liveActionButton and liveFrameContainer map to the
                            // fields actionButton and frameContainer, so for these two views the
                            // field names do not match the IDs.
                            id = R.id.liveActionButton;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                            if (materialButton != null) {
                                id = R.id.toolbar;
                                // The toolbar is cast to MaterialToolbar, so a plain Toolbar under
                                // this ID throws ClassCastException rather than the missing-view
                                // message.
                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                if (materialToolbar != null) {
                                    id = R.id.liveFrameContainer;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout != null) {
                                        // The root cast requires a ConstraintLayout, otherwise
                                        // ClassCastException follows even after every lookup
                                        // succeeds.
                                        return new LiveEventBinding((ConstraintLayout) view, appBarLayout, liveEventPlayerChatFormView, textView, recyclerView, liveEventStatusBarView, materialButton, materialToolbar, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LiveEventBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveEventBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching returns the layout root, which bind
        // needs, while still giving it layout parameters from the parent.
        View root = layoutInflater.inflate(R.layout.live_event, viewGroup, false);
        // A true attachToParent with a null viewGroup throws NullPointerException. The root is
        // attached before bind, so it stays attached if bind fails.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

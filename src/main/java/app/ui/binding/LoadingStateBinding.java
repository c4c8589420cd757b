/*
 * Binds the loading_state layout by inflating its views directly into a parent supplied by the
 * caller; that parent then becomes the binding's root. bind resolves nine views in a fixed order
 * and passes them to the constructor. The constructor then looks up eight more views itself with
 * Objects.requireNonNull. A view missing in bind produces a message with the full resource name,
 * while one missing in the constructor produces a message with the short fixed name written there.
 * There is no inflate overload that works without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melrerex.ui.liveevents.ThreeDotsLoaderView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subheaderText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ThreeDotsLoaderView loaderView;

    @NonNull
    public final TextView firstLabelText;

    @NonNull
    public final TextView secondLabelText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final com.google.android.material.button.MaterialButton dismissButton;

    @NonNull
    public final TextView practiceModeText1;

    @NonNull
    public final TextView practiceModeText2;

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final TextView bodyLabel;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final View watchButtonDivider;

    @NonNull
    public final TextView watchButton;

    /**
     * Typed as a plain View because it is whatever parent inflate received or whatever view bind
     * was given.
     */
    private final View rootView;

    /**
     * The nine parameters come from bind, and the remaining eight fields are resolved here. So
     * constructing the binding can still fail after all of bind's checks have passed.
     */
    private LoadingStateBinding(@NonNull View rootView, @NonNull TextView headerText, @NonNull TextView subheaderText, @NonNull TextView detailText, @NonNull ThreeDotsLoaderView loaderView, @NonNull TextView firstLabelText, @NonNull TextView secondLabelText, @NonNull TextView actionText, @NonNull TextView statusText, @NonNull View footerDivider) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.detailText = detailText;
        this.loaderView = loaderView;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.actionText = actionText;
        this.statusText = statusText;
        this.footerDivider = footerDivider;
        // Each requireNonNull throws NullPointerException with its literal message when the lookup
        // returns null, for example "Missing required view with ID: dismissButton". The found view
        // is assigned through the generic return type, so a view of the wrong class fails with
        // ClassCastException.
        this.dismissButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dismissButton),
                "Missing required view with ID: dismissButton");
        this.practiceModeText1 = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.practice_mode_text_1),
                "Missing required view with ID: practice_mode_text_1");
        this.practiceModeText2 = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.practice_mode_text_2),
                "Missing required view with ID: practice_mode_text_2");
        this.headerLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header_label),
                "Missing required view with ID: header_label");
        this.bodyLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.body_label),
                "Missing required view with ID: body_label");
        this.shareButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.share_button),
                "Missing required view with ID: share_button");
        this.watchButtonDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.watch_button_divider),
                "Missing required view with ID: watch_button_divider");
        this.watchButton = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.watch_button),
                "Missing required view with ID: watch_button");
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // The layout is inflated straight into the parent, which then serves as the root.
    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the inflated views to it.
        // bind then searches all of the parent's children, including any it already had.
        inflater.inflate(R.layout.loading_state, parent);
        return bind(parent);
    }

    @NonNull
    public static LoadingStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run from header_text down to loading_footer_divider. id tracks the current
            // one, so the first null leaves the labeled block with that ID set.
            id = R.id.header_text;
            TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = R.id.subheader_text;
                TextView subheaderText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subheaderText != null) {
                    id = R.id.loading_detail_text;
                    TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        id = R.id.loader_view;
                        // A view found under loader_view that is not a ThreeDotsLoaderView makes
                        // this cast throw ClassCastException.
                        ThreeDotsLoaderView loaderView = (ThreeDotsLoaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (loaderView != null) {
                            id = R.id.first_label_text;
                            TextView firstLabelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (firstLabelText != null) {
                                id = R.id.second_label_text;
                                TextView secondLabelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (secondLabelText != null) {
                                    id = R.id.action;
                                    TextView actionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        id = R.id.loading_status_text;
                                        TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            id = R.id.loading_footer_divider;
                                            // The divider is kept as a plain View, so any view
                                            // class under that ID is accepted.
                                            View footerDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (footerDivider != null) {
                                                // rootView is passed through without a cast, so any
                                                // ViewGroup holding the required descendants can
                                                // serve as the root.
                                                return new LoadingStateBinding(rootView, headerText, subheaderText, detailText, loaderView, firstLabelText, secondLabelText, actionText, statusText, footerDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if header_text and subheader_text exist but loading_detail_text does not, id
        // still holds loading_detail_text and the message ends with id/loading_detail_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

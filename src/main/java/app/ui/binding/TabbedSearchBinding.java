/*
 * Binds the tabbed_search layout, a LinearLayout root with an app bar, tabs, a search input, a
 * scroll view, an image, text views, several buttons and three included sub-layouts. bind walks
 * sixteen ids in a fixed order, stopping at the first missing one and throwing with its resource
 * name. For each of the three includes, it finds the include root and builds a nested
 * CardImageTextBinding from it right away, before looking up the next id. inflate creates the tree
 * unattached, optionally attaches it, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import com.melrerex.androidapp.R;

public final class TabbedSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final MaterialButton actionButton;
    public final TextView addressText;
    public final LinearLayout chipRow;
    public final LinearLayout detailsRow;
    /**
     * A nested binding built by CardImageTextBinding.bind from the view with the includedBanner
     * id.
     */
    public final CardImageTextBinding includedBanner;
    /**
     * A nested binding built from the view with the includedFooter id.
     */
    public final CardImageTextBinding includedFooter;
    /**
     * A nested binding built from the view with the includedHeader id.
     */
    public final CardImageTextBinding includedHeader;
    /**
     * Bound from the previewImage id, not from an id named image.
     */
    public final ImageView image;
    public final TextView priceText;
    public final MaterialButton saveButton;
    public final NestedScrollView scrollView;
    public final MaterialAutoCompleteTextView searchInput;
    public final MaterialButton secondaryButton;
    public final TextView statusText;
    public final TabLayout tabs;

    /**
     * The three CardImageTextBinding parameters sit in header, footer and banner positions and
     * share a type, so passing them out of order compiles but binds the wrong include.
     */
    private TabbedSearchBinding(final LinearLayout rootView, final AppBarLayout appBar, final ImageView image, final CardImageTextBinding includedHeader, final TextView priceText, final TextView addressText, final LinearLayout detailsRow, final MaterialButton actionButton, final CardImageTextBinding includedFooter, final TextView statusText, final CardImageTextBinding includedBanner, final MaterialButton secondaryButton, final NestedScrollView scrollView, final LinearLayout chipRow, final MaterialButton saveButton, final MaterialAutoCompleteTextView searchInput, final TabLayout tabs) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.image = image;
        this.includedHeader = includedHeader;
        this.priceText = priceText;
        this.addressText = addressText;
        this.detailsRow = detailsRow;
        this.actionButton = actionButton;
        this.includedFooter = includedFooter;
        this.statusText = statusText;
        this.includedBanner = includedBanner;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.chipRow = chipRow;
        this.saveButton = saveButton;
        this.searchInput = searchInput;
        this.tabs = tabs;
    }

    public static TabbedSearchBinding bind(@NonNull final View view) {
        // i plays the same role as id in the other bindings: it holds the id of the lookup in
        // progress, which the final throw reports.
        int i = R.id.appBar;
        final AppBarLayout appBar = ViewBindings.findChildViewById(view, i);
        if (appBar != null) {
            i = R.id.previewImage;
            final ImageView image = ViewBindings.findChildViewById(view, i);
            if (image != null) {
                i = R.id.includedHeader;
                // The included root itself is looked up here. A missing include is reported by its
                // includedHeader id like any other view.
                final View included_header = ViewBindings.findChildViewById(view, i);
                if (included_header != null) {
                    // Built at once from the include root, so anything CardImageTextBinding.bind
                    // throws propagates from here before priceText and later ids are checked.
                    final CardImageTextBinding headerBinding = CardImageTextBinding.bind(included_header);
                    i = R.id.priceText;
                    final TextView priceText = ViewBindings.findChildViewById(view, i);
                    if (priceText != null) {
                        i = R.id.addressText;
                        final TextView addressText = ViewBindings.findChildViewById(view, i);
                        if (addressText != null) {
                            i = R.id.detailsRow;
                            final LinearLayout detailsRow = ViewBindings.findChildViewById(view, i);
                            if (detailsRow != null) {
                                i = R.id.actionButton;
                                final MaterialButton actionButton = ViewBindings.findChildViewById(view, i);
                                if (actionButton != null) {
                                    i = R.id.includedFooter;
                                    final View included_footer = ViewBindings.findChildViewById(view, i);
                                    if (included_footer != null) {
                                        // Same pattern as the header: the footer's nested binding
                                        // is created before statusText is looked up.
                                        final CardImageTextBinding footerBinding = CardImageTextBinding.bind(included_footer);
                                        i = R.id.statusText;
                                        final TextView statusText = ViewBindings.findChildViewById(view, i);
                                        if (statusText != null) {
                                            i = R.id.includedBanner;
                                            final View included_banner = ViewBindings.findChildViewById(view, i);
                                            if (included_banner != null) {
                                                // The banner's nested binding is created before
                                                // secondaryButton is looked up.
                                                final CardImageTextBinding bannerBinding = CardImageTextBinding.bind(included_banner);
                                                i = R.id.secondaryButton;
                                                final MaterialButton secondaryButton = ViewBindings.findChildViewById(view, i);
                                                if (secondaryButton != null) {
                                                    i = R.id.scrollView;
                                                    final NestedScrollView scrollView = ViewBindings.findChildViewById(view, i);
                                                    if (scrollView != null) {
                                                        i = R.id.chipRow;
                                                        final LinearLayout chipRow = ViewBindings.findChildViewById(view, i);
                                                        if (chipRow != null) {
                                                            i = R.id.saveButton;
                                                            final MaterialButton saveButton = ViewBindings.findChildViewById(view, i);
                                                            if (saveButton != null) {
                                                                i = R.id.searchInput;
                                                                final MaterialAutoCompleteTextView searchInput = ViewBindings.findChildViewById(view, i);
                                                                if (searchInput != null) {
                                                                    i = R.id.tabs;
                                                                    final TabLayout tabs = ViewBindings.findChildViewById(view, i);
                                                                    if (tabs != null) {
                                                                        // The root is cast to LinearLayout only after all
                                                                        // sixteen lookups and all three nested binds have
                                                                        // completed.
                                                                        return new TabbedSearchBinding((LinearLayout) view, appBar, image, headerBinding, priceText, addressText, detailsRow, actionButton, footerBinding, statusText, bannerBinding, secondaryButton, scrollView, chipRow, saveButton, searchInput, tabs);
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
                            }
                        }
                    }
                }
            }
        }
        // If appBar, previewImage and includedHeader are found but priceText is missing, i equals
        // R.id.priceText and the message names it. Exceptions raised inside a nested bind
        // propagate directly and do not reach this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TabbedSearchBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Passing null and false yields a detached root with no parent to resolve its layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static TabbedSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflates unattached so the returned view is the LinearLayout root that bind casts. A
        // true attachToParent requires a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.tabbed_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the gallery_details screen: a WindowInsetsFrameLayout root holding an app
 * bar and toolbar, a ViewPager2, five gallery tab buttons, rows, dividers, an agent card, and
 * contact and share buttons. inflate creates the tree unattached, optionally adds it to a parent,
 * and passes it to bind. bind finds each of sixteen children in a fixed order and stops at the
 * first one that is missing. The root is cast and the constructor runs only after every lookup
 * succeeds, so a returned binding holds a found view in each child field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.details.AgentStickyCard;
import com.melrerex.ui.details.listing.gallery.GalleryTabButton;

import com.melrerex.androidapp.R;

public final class GalleryDetailsBinding implements ViewBinding {
    public final AgentStickyCard agentCard;
    public final AppBarLayout appBar;
    public final MaterialButton contactButton;
    public final View divider;
    /**
     * Bound from the bottomDivider id.
     */
    public final View divider2;
    public final FrameLayout footerRow;
    public final LinearLayout infoRow;
    /**
     * Bound from the galleryPager id, not an id named pager.
     */
    public final ViewPager2 pager;
    public final GalleryTabButton photoTab;
    public final MaterialButton shareButton;
    public final LinearLayout tabsRow;
    public final MaterialToolbar toolbar;
    public final GalleryTabButton videoTab;
    public final GalleryTabButton virtualTourTab;
    public final GalleryTabButton mapTab;
    public final GalleryTabButton floorplanTab;
    /**
     * The view passed to bind, cast to WindowInsetsFrameLayout, and returned by getRoot.
     */
    private final WindowInsetsFrameLayout rootView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. Many of them
     * share a type (five GalleryTabButton, two View, two LinearLayout, two MaterialButton), so
     * swapping two of them still compiles but binds the wrong view.
     */
    private GalleryDetailsBinding(final WindowInsetsFrameLayout rootView, final GalleryTabButton photoTab, final AgentStickyCard agentCard, final AppBarLayout appBar, final MaterialButton contactButton, final View divider, final LinearLayout infoRow, final GalleryTabButton videoTab, final ViewPager2 pager, final View divider2, final LinearLayout tabsRow, final FrameLayout footerRow, final GalleryTabButton mapTab, final MaterialButton shareButton, final MaterialToolbar toolbar, final GalleryTabButton floorplanTab, final GalleryTabButton virtualTourTab) {
        this.rootView = rootView;
        this.photoTab = photoTab;
        this.agentCard = agentCard;
        this.appBar = appBar;
        this.contactButton = contactButton;
        this.divider = divider;
        this.infoRow = infoRow;
        this.videoTab = videoTab;
        this.pager = pager;
        this.divider2 = divider2;
        this.tabsRow = tabsRow;
        this.footerRow = footerRow;
        this.mapTab = mapTab;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.floorplanTab = floorplanTab;
        this.virtualTourTab = virtualTourTab;
    }

    @NonNull
    public static GalleryDetailsBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup, so when a null check fails and control falls
        // through to the throw, id names that view. No lookups after the failing one are made.
        int id = R.id.photoTab;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself, so
        // these children may sit at any depth below the root.
        final GalleryTabButton photoTab = (GalleryTabButton) ViewBindings.findChildViewById(view, id);
        if (photoTab != null) {
            id = R.id.agentCard;
            final AgentStickyCard agentCard = (AgentStickyCard) ViewBindings.findChildViewById(view, id);
            if (agentCard != null) {
                id = R.id.appBar;
                final AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                if (appBar != null) {
                    id = R.id.contactButton;
                    final MaterialButton contactButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (contactButton != null) {
                        id = R.id.divider;
                        final View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.infoRow;
                            final LinearLayout infoRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (infoRow != null) {
                                id = R.id.videoTab;
                                final GalleryTabButton videoTab = (GalleryTabButton) ViewBindings.findChildViewById(view, id);
                                if (videoTab != null) {
                                    // The field name and the id differ here. Renaming the id in
                                    // the layout means updating this line.
                                    id = R.id.galleryPager;
                                    final ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                    if (pager != null) {
                                        // The second divider field is taken from bottomDivider, so
                                        // divider and divider2 refer to distinct ids.
                                        id = R.id.bottomDivider;
                                        final View divider2 = ViewBindings.findChildViewById(view, id);
                                        if (divider2 != null) {
                                            id = R.id.tabsRow;
                                            final LinearLayout tabsRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (tabsRow != null) {
                                                id = R.id.footerRow;
                                                final FrameLayout footerRow = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (footerRow != null) {
                                                    id = R.id.mapTab;
                                                    final GalleryTabButton mapTab = (GalleryTabButton) ViewBindings.findChildViewById(view, id);
                                                    if (mapTab != null) {
                                                        id = R.id.shareButton;
                                                        final MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                        if (shareButton != null) {
                                                            id = R.id.toolbar;
                                                            final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                            if (toolbar != null) {
                                                                id = R.id.floorplanTab;
                                                                final GalleryTabButton floorplanTab = (GalleryTabButton) ViewBindings.findChildViewById(view, id);
                                                                if (floorplanTab != null) {
                                                                    id = R.id.virtualTourTab;
                                                                    final GalleryTabButton virtualTourTab = (GalleryTabButton) ViewBindings.findChildViewById(view, id);
                                                                    if (virtualTourTab != null) {
                                                                        // The root cast happens only here. A root that is
                                                                        // not a WindowInsetsFrameLayout throws
                                                                        // ClassCastException only after all sixteen child
                                                                        // lookups have succeeded.
                                                                        return new GalleryDetailsBinding((WindowInsetsFrameLayout) view, photoTab, agentCard, appBar, contactButton, divider, infoRow, videoTab, pager, divider2, tabsRow, footerRow, mapTab, shareButton, toolbar, floorplanTab, virtualTourTab);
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
        // If photoTab through contactButton are found but divider is not, id equals R.id.divider
        // and the message ends with its resource name. The cast to Resources happens here too, so
        // view must be attached to a Context with resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GalleryDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // With no parent and no attachment, the caller gets a detached root and must add it to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GalleryDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. When attachToParent is
        // true, the root is added by hand, which requires a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.gallery_details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // Typed as WindowInsetsFrameLayout rather than View, so callers can use that class's
        // members without a cast.
        return this.rootView;
    }
}

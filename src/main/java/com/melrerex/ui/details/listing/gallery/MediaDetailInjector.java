/*
 * Injection entry point for GalleryListFragment, called through HiltMediaDetailBase's component.
 */
package com.melrerex.ui.details.listing.gallery;

public interface MediaDetailInjector {

    void injectMediaDetail(GalleryListFragment fragment);
}

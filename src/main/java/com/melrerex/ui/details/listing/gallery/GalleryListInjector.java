/*
 * Injection entry point for ListingGalleryFragment, called through HiltGalleryListBase's
 * component.
 */
package com.melrerex.ui.details.listing.gallery;

public interface GalleryListInjector {

    void injectGalleryList(ListingGalleryFragment listingGalleryFragment);
}

/*
 * Injection entry point for GalleryFragment, called through HiltGalleryBase's component.
 */
package com.melrerex.ui.details.listing.gallery;

public interface GalleryInjector {

    void injectGallery(GalleryFragment fragment);
}

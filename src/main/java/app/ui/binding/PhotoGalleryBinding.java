package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.AppResources;

/**
 * Typed references to seven gallery images, two overlays and a count label. Fields are declared
 * alphabetically, while the constructor and bind follow a different order.
 */
public final class PhotoGalleryBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View overlayOne;

    public final View overlayTwo;

    public final TextView photoCount;

    public final ShapeableImageView photoFive;

    public final ShapeableImageView photoFour;

    public final ShapeableImageView photoOne;

    public final ShapeableImageView photoSeven;

    public final ShapeableImageView photoSix;

    public final ShapeableImageView photoThree;

    public final ShapeableImageView photoTwo;

    /**
     * Order is photoOne, overlayOne, photoTwo, overlayTwo, photoThree, photoCount, then photoFour
     * to photoSeven. Seven parameters share one type, so reordering them would compile and put
     * images in the wrong slots.
     */
    private PhotoGalleryBinding(
        final ConstraintLayout rootView,
        final ShapeableImageView photoOne,
        final View overlayOne,
        final ShapeableImageView photoTwo,
        final View overlayTwo,
        final ShapeableImageView photoThree,
        final TextView photoCount,
        final ShapeableImageView photoFour,
        final ShapeableImageView photoFive,
        final ShapeableImageView photoSix,
        final ShapeableImageView photoSeven
    ) {
        this.rootView = rootView;
        this.photoOne = photoOne;
        this.overlayOne = overlayOne;
        this.photoTwo = photoTwo;
        this.overlayTwo = overlayTwo;
        this.photoThree = photoThree;
        this.photoCount = photoCount;
        this.photoFour = photoFour;
        this.photoFive = photoFive;
        this.photoSix = photoSix;
        this.photoSeven = photoSeven;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the ten child views in constructor order and throws on the first one missing.
     */
    @NonNull
    public static PhotoGalleryBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the view that was not
        // found.
        int id;
        missingId: {
            id = AppResources.ResourceIds.photoOne;
            ShapeableImageView photoOne = ViewBindings.findChildViewById(rootView, id);
            if (photoOne != null) {
                id = AppResources.ResourceIds.overlayOne;
                View overlayOne = ViewBindings.findChildViewById(rootView, id);
                if (overlayOne != null) {
                    id = AppResources.ResourceIds.photoTwo;
                    ShapeableImageView photoTwo = ViewBindings.findChildViewById(rootView, id);
                    if (photoTwo != null) {
                        id = AppResources.ResourceIds.overlayTwo;
                        View overlayTwo = ViewBindings.findChildViewById(rootView, id);
                        if (overlayTwo != null) {
                            id = AppResources.ResourceIds.photoThree;
                            ShapeableImageView photoThree = ViewBindings.findChildViewById(rootView, id);
                            if (photoThree != null) {
                                // The photoCount field is filled from the ID named label, so a
                                // missing count view is reported under "label", not "photoCount".
                                id = AppResources.ResourceIds.label;
                                TextView photoCount = ViewBindings.findChildViewById(rootView, id);
                                if (photoCount != null) {
                                    id = AppResources.ResourceIds.photoFour;
                                    ShapeableImageView photoFour = ViewBindings.findChildViewById(rootView, id);
                                    if (photoFour != null) {
                                        id = AppResources.ResourceIds.photoFive;
                                        ShapeableImageView photoFive = ViewBindings.findChildViewById(rootView, id);
                                        if (photoFive != null) {
                                            id = AppResources.ResourceIds.photoSix;
                                            ShapeableImageView photoSix = ViewBindings.findChildViewById(rootView, id);
                                            if (photoSix != null) {
                                                id = AppResources.ResourceIds.photoSeven;
                                                ShapeableImageView photoSeven = ViewBindings.findChildViewById(rootView, id);
                                                if (photoSeven != null) {
                                                    // Reached only when all ten lookups succeeded. A
                                                    // root that is not a ConstraintLayout fails here
                                                    // with ClassCastException.
                                                    return new PhotoGalleryBinding(
                                                        (ConstraintLayout) rootView,
                                                        photoOne,
                                                        overlayOne,
                                                        photoTwo,
                                                        overlayTwo,
                                                        photoThree,
                                                        photoCount,
                                                        photoFour,
                                                        photoFive,
                                                        photoSix,
                                                        photoSeven
                                                    );
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break, with id holding the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static PhotoGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the returned view as the layout root for bind, while parent still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(AppResources.ResourceIds2.photoGallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

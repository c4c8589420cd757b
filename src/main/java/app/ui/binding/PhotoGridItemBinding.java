/*
 * Binds the photo_grid_item layout, rooted at a ConstraintLayout, to sixteen child views in two
 * stages. bind resolves eleven ids one after another and, if all exist, calls the constructor. The
 * constructor stores them and then looks up five more directly in the root: leftGuide,
 * bottomDivider, photo, titleView and captionView. Either stage throws NullPointerException on the
 * first absent view; bind's message carries the full resource name, while the constructor's uses a
 * fixed short name. inflate creates the layout and optionally attaches it before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoGridItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textView17;
    public final View view3;
    public final View view4;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final TextView textView18;
    public final View view5;
    public final View view6;
    public final ImageView imageView8;
    public final ImageView imageView3;
    public final View view7;

    @androidx.annotation.NonNull
    public final android.view.View leftGuide;

    @androidx.annotation.NonNull
    public final android.view.View bottomDivider;

    @androidx.annotation.NonNull
    public final android.widget.ImageView photo;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;

    @androidx.annotation.NonNull
    public final android.widget.TextView captionView;

    /**
     * Parameter names are shifted from field names, but the argument order matches bind's lookups.
     * For example, the view found under R.id.imageView3 arrives as imageView5 and is stored in
     * imageView3.
     */
    private PhotoGridItemBinding(ConstraintLayout constraintLayout, TextView textView, View view, View view3, ImageView imageView, ImageView imageView3, TextView textView4, View view4, View view5, ImageView imageView4, ImageView imageView5, View view6) {
        this.rootView = constraintLayout;
        this.textView17 = textView;
        this.view3 = view;
        this.view4 = view3;
        this.imageView6 = imageView;
        this.imageView7 = imageView3;
        this.textView18 = textView4;
        this.view5 = view4;
        this.view6 = view5;
        this.imageView8 = imageView4;
        this.imageView3 = imageView5;
        this.view7 = view6;
        // These lookups run after bind's eleven, against the same root. requireNonNull throws
        // NullPointerException with the literal message given, so the id is named without
        // getResourceName. leftGuide is checked first and captionView last.
        this.leftGuide = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.leftGuide),
                "Missing required view with ID: leftGuide");
        this.bottomDivider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.bottomDivider),
                "Missing required view with ID: bottomDivider");
        // findChildViewById's generic result is inferred as the field's type. If photo is not an
        // ImageView, or titleView or captionView is not a TextView, the assignment throws
        // ClassCastException.
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.photo),
                "Missing required view with ID: photo");
        this.titleView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.titleView),
                "Missing required view with ID: titleView");
        this.captionView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.captionView),
                "Missing required view with ID: captionView");
    }

    public static PhotoGridItemBinding bind(View rootView) {
        // i holds the id being resolved. If textView17 through imageView7 exist but textView18
        // does not, i is R.id.textView18 when the failure path runs.
        int i = R.id.textView17;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.view3;
            // Plain View lookups such as this one take no cast, so any widget type passes.
            View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                i = R.id.view4;
                View view2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                if (view2 != null) {
                    i = R.id.imageView6;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                    if (imageView != null) {
                        i = R.id.imageView7;
                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                        if (imageView2 != null) {
                            i = R.id.textView18;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                            if (textView2 != null) {
                                i = R.id.view5;
                                View view3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                if (view3 != null) {
                                    i = R.id.view6;
                                    View view4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                    if (view4 != null) {
                                        i = R.id.imageView8;
                                        ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                        if (imageView3 != null) {
                                            i = R.id.imageView3;
                                            ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                            if (imageView4 != null) {
                                                i = R.id.view7;
                                                View view5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
                                                if (view5 != null) {
                                                    // Success here still depends on the constructor's
                                                    // five further lookups, so binding can fail even
                                                    // after all eleven checks have passed.
                                                    return new PhotoGridItemBinding((ConstraintLayout) rootView, textView, view, view2, imageView, imageView2, textView2, view3, view4, imageView3, imageView4, view5);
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
        // This is reached only when one of bind's own lookups returned null. getResourceName
        // converts the saved id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PhotoGridItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static PhotoGridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. A non-null parent still shapes
        // its layout params.
        View root = layoutInflater.inflate(R.layout.photo_grid_item, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gives typed access to the image_barrier_item layout: a ConstraintLayout root with two Barriers,
 * a divider, an icon, a ShapeableImageView photo and a text view. bind checks the six children one
 * at a time and builds the instance only if all are found. The inflate overloads create the tree
 * and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageBarrierBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Barriers take their position from the views they reference; here they are held like any
     * other child, and no method in this class reads them.
     */
    public final Barrier topBarrier;

    public final View dividerView;

    public final Barrier bottomBarrier;

    public final ImageView iconView;

    public final ShapeableImageView photoView;

    /**
     * Looked up by R.id.detailText, not by an id matching the field name.
     */
    public final TextView priceText;

    private ImageBarrierBinding(ConstraintLayout rootLayout, Barrier topBarrier, View dividerView, Barrier bottomBarrier, ImageView iconView, ShapeableImageView photoView, TextView priceText) {
        this.rootLayout = rootLayout;
        this.topBarrier = topBarrier;
        this.dividerView = dividerView;
        this.bottomBarrier = bottomBarrier;
        this.iconView = iconView;
        this.photoView = photoView;
        this.priceText = priceText;
    }

    /**
     * id is reassigned before each lookup, so when any lookup returns null the throw below reports
     * exactly that id. For example, if the icon and everything before it exist but R.id.photo does
     * not, the exception names R.id.photo and the text view is never looked up.
     */
    public static ImageBarrierBinding bind(View view) {
        int id = R.id.topBarrier;
        Barrier topBarrier = (Barrier)ViewBindings.findChildViewById(view, id);
        if(topBarrier != null) {
            // Kept as a plain View with no cast, so any view class under R.id.barrierSeparator is
            // accepted.
            id = R.id.barrierSeparator;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if(dividerView != null) {
                id = R.id.bottomBarrier;
                Barrier bottomBarrier = (Barrier)ViewBindings.findChildViewById(view, id);
                if(bottomBarrier != null) {
                    id = R.id.icon;
                    ImageView iconView = (ImageView)ViewBindings.findChildViewById(view, id);
                    if(iconView != null) {
                        id = R.id.photo;
                        ShapeableImageView photoView = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
                        if(photoView != null) {
                            id = R.id.detailText;
                            TextView priceText = (TextView)ViewBindings.findChildViewById(view, id);
                            if(priceText != null) {
                                // The root is cast last, so a missing child is reported before a
                                // wrong root type could raise ClassCastException.
                                return new ImageBarrierBinding(((ConstraintLayout)view), topBarrier, dividerView, bottomBarrier, iconView, photoView, priceText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ImageBarrierBinding inflate(LayoutInflater inflater) {
        return ImageBarrierBinding.inflate(inflater, null, false);
    }

    public static ImageBarrierBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added afterward only when attachToParent is true; a null
        // parent then fails inside addView.
        View root = inflater.inflate(R.layout.image_barrier_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return ImageBarrierBinding.bind(root);
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}

/*
 * Binds a list or page item laid out in a LinearLayout with ten required children, among them
 * texts, an icon, an avatar, an action button, a spacer and a divider. Both inflate methods end in
 * bind, which resolves the ten children one after another in a fixed order. bind returns a binding
 * only when all ten are present, so no field of an instance is ever null. The first lookup that
 * fails ends the walk with a NullPointerException that carries the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class PageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * Typed as plain View, so the layout may use any view class under pageDividerId without a cast
     * failing in bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    /**
     * A Space child under pageSpacerId is also required, and bind fails with a
     * NullPointerException if the layout omits it.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order matches the order of the lookups in bind, not the order of the field
     * declarations. Reordering either one means reordering the call in bind to keep each view in
     * its matching field.
     */
    private PageItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull ImageView imageView, @NonNull MaterialButton materialButton,
            @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView4,
            @NonNull Space space, @NonNull View view, @NonNull TextView textView5) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        this.actionButton = materialButton;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.avatarImage = shapeableImageView;
        this.nameText = textView4;
        this.spacer = space;
        this.divider = view;
        this.footerText = textView5;
    }

    @NonNull
    public static PageItemBinding bind(@NonNull View view) {
        // The lookups run in the order title, icon, action, subtitle, price, avatar, name, spacer,
        // divider and footer. id is reassigned before each one, so if everything up to the avatar
        // is found but pageNameId is not, the exception names pageNameId.
        int id = R.id.pageTitleId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.pageIconId;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.pageActionId;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (materialButton != null) {
                    id = R.id.pageSubtitleId;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.pagePriceId;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.pageAvatarId;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                            if (shapeableImageView != null) {
                                id = R.id.pageNameId;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.pageSpacerId;
                                    // Each cast, including this one to Space, throws
                                    // ClassCastException if the view under that id is of another
                                    // class. This is a separate failure from the null checks.
                                    Space space = (Space) ViewBindings.findChildViewById(view, id);
                                    if (space != null) {
                                        id = R.id.pageDividerId;
                                        // No cast is made here, matching the View type of the
                                        // divider field.
                                        View findViewById = ViewBindings.findChildViewById(view, id);
                                        if (findViewById != null) {
                                            id = R.id.pageFooterId;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                // The eleven arguments follow the constructor's
                                                // order exactly, and the root cast requires a
                                                // LinearLayout.
                                                return new PageItemBinding((LinearLayout) view, textView, imageView, materialButton, textView2, textView3, shapeableImageView, textView4, space, findViewById, textView5);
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
        // Control reaches this point only when one of the ten lookups returned null, since a full
        // match returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static PageItemBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only. The view is attached below only when z is true,
        // which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.page_item_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout that holds all ten children, and this is the view an adapter or
        // parent adds to its hierarchy.
        return this.rootView;
    }
}

/*
 * Binds the image_text_3 layout, a RelativeLayout with a title, avatar, subtitle and icon, into
 * typed fields. The inflate overloads inflate the layout and delegate to bind. bind finds the four
 * children in that order and stops at the first one that is absent. Otherwise it casts the root to
 * RelativeLayout and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    private ImageTextBinding2(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ShapeableImageView shapeableImageView, @NonNull TextView textView2, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.title = textView;
        this.avatar = shapeableImageView;
        this.subtitle = textView2;
        this.icon = imageView;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View view) {
        // The lookup order title, avatar, subtitle, icon decides which ID is reported when several
        // are missing. For example, with avatar and icon both absent, i stops at R.id.avatar, so
        // only avatar is named.
        int i = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, i);
        if (title != null) {
            i = R.id.avatar;
            ShapeableImageView image = ViewBindings.findChildViewById(view, i);
            if (image != null) {
                i = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, i);
                if (subtitle != null) {
                    i = R.id.icon;
                    // The local arrow becomes the icon field. findChildViewById returns a generic
                    // type that is cast on assignment, so a view of an unrelated class under this
                    // ID fails with ClassCastException rather than NullPointerException.
                    ImageView arrow = ViewBindings.findChildViewById(view, i);
                    if (arrow != null) {
                        return new ImageTextBinding2((RelativeLayout) view, title, image, subtitle, arrow);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParentRoot) {
        // inflate is called with attachToRoot false so it returns the inflated root itself, which
        // bind needs. Attaching, if requested, happens afterwards through addView, and that
        // requires a non-null parent.
        View itemView = inflater.inflate(R.layout.image_text_3, parent, false);
        if (attachToParentRoot) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

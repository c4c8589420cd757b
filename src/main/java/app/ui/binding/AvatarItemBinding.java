/*
 * Binds the avatar_item layout: a ConstraintLayout root holding two text views and a
 * ShapeableImageView, all required. Creation follows the path inflate, then inflateAttached, then
 * bind. bind checks each child in turn and throws a NullPointerException naming the first missing
 * ID before the constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.melrerex.androidapp.R;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeableImageView avatar;

    private AvatarItemBinding(@NonNull ConstraintLayout root, @NonNull TextView nameText, @NonNull TextView subtitleText, @NonNull ShapeableImageView avatar) {
        this.root = root;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout attributes are not resolved against any
        // container until the caller adds the view somewhere.
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating unattached keeps the returned view the ConstraintLayout root; attaching
        // happens in the next step only when asked.
        View view = inflater.inflate(R.layout.avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View view) {
        int id;
        id = R.id.name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The field name and the ID differ here, so renaming the ID in the layout means editing
        // this lookup, not the field.
        id = R.id.avatar_subtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The image ID is cast to ShapeableImageView, so the layout must declare that class or a
        // subclass for the cast to succeed.
        id = R.id.image;
        ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new AvatarItemBinding((ConstraintLayout) view, nameText, subtitleText, avatar);
    }
}

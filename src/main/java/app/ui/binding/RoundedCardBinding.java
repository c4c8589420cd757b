/*
 * Exposes the five child views of the rounded_card layout, plus its ConstraintLayout root, as
 * typed fields. bind checks the IDs title, details, image, avatar and badge in that order and
 * builds the instance only when all are found. The inflate overloads inflate detached and delegate
 * to bind. subtitle is read from the details ID and icon from the image ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class RoundedCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView badge;
    public final RoundedImageView avatar;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    private RoundedCardBinding(ConstraintLayout rootView, TextView badge, RoundedImageView avatar, ImageView icon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.avatar = avatar;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RoundedCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false at inflate time. The root is added to parent afterwards and
     * only when asked, so parent must be non-null in that case.
     */
    public static RoundedCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoundedCardBinding bind(View rootView) {
        // id records the ID under test so that a failure names it. With title and details present
        // but image missing, the message names image.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.details;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = R.id.image;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.avatar;
                    RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
                    if (avatar != null) {
                        id = R.id.badge;
                        TextView badge = ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            // Arguments are passed in constructor order, which differs from the
                            // lookup order above.
                            return new RoundedCardBinding((ConstraintLayout) rootView, badge, avatar, icon, subtitle, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

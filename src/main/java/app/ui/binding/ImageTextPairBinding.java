/*
 * Binds views of the image_text_pair layout in two stages. bind finds four children (icon, title,
 * subtitle, badge) by id, throws a NullPointerException naming the first missing one, and
 * otherwise casts the root to ConstraintLayout. The constructor then looks up three more views
 * (cityText, photo, nameText) on its own. An instance therefore exists only when all seven are
 * present. The two stages report failures differently: bind uses the full resource name, the
 * constructor a fixed short name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class ImageTextPairBinding implements ViewBinding {
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final android.widget.TextView cityText;

    @NonNull
    public final android.widget.ImageView photo;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Besides storing the four views checked by bind, this also searches rootView for three more.
     * It throws NullPointerException through requireNonNull, so bind can pass its own checks and
     * still fail here.
     */
    private ImageTextPairBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView iconImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ImageView badgeImage
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        // The message is a literal id name, not a value from getResourceName as in bind.
        this.cityText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cityText),
                "Missing required view with ID: cityText");
        this.photo = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.photo),
                "Missing required view with ID: photo");
        this.nameText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.nameText),
                "Missing required view with ID: nameText");
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup so a break names the failure. Example: if image and itemTitle
     * are found but itemSubtitle is not, id holds R.id.itemSubtitle.
     */
    @NonNull
    public static ImageTextPairBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            // iconImage is found under R.id.image.
            id = R.id.image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break;
            }
            // titleText is found under R.id.itemTitle, and subtitleText below under
            // R.id.itemSubtitle.
            id = R.id.itemTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break;
            }
            id = R.id.itemSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break;
            }
            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break;
            }
            // Arguments are evaluated before the constructor body, so the ConstraintLayout cast
            // fails before the extra lookups for cityText, photo and nameText run.
            return new ImageTextPairBinding(
                (ConstraintLayout) rootView,
                iconImage,
                titleText,
                subtitleText,
                badgeImage
            );
        } while (false);
        // Produces the full resource name of the id that ended the loop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no container layout params until added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextPairBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null or the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.image_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

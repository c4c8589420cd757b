/*
 * Gives typed access to the nine child views of the detail_card layout. inflate builds the tree
 * and hands its root to bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. Only when all nine are found does it
 * cast the root to ConstraintLayout and store everything in final fields. Several fields are found
 * under ids that differ from their names, so the lookup lines, not the field names, tie this class
 * to the layout.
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

public final class DetailCardBinding2 implements ViewBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView nameText;

    /**
     * Returned by getRoot as a ConstraintLayout; bind performs the cast that gives it this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    /**
     * Stores the arguments and does nothing else. Five parameters are TextView, so a misordered
     * call still compiles; the order here must match the order of the arguments in bind.
     */
    private DetailCardBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView avatarImage,
        @NonNull TextView nameText,
        @NonNull View divider,
        @NonNull TextView textOne,
        @NonNull TextView textTwo,
        @NonNull TextView textThree,
        @NonNull ImageView statusImage,
        @NonNull TextView statusText,
        @NonNull View bottomDivider
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup first records its id, so a break leaves id pointing at the failure. Example: if
     * everything up to textThree is found but statusImage is null, id equals R.id.statusImage and
     * the message names that resource.
     */
    @NonNull
    public static DetailCardBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            // avatarImage is found under R.id.image, so renaming that id in the layout must be
            // matched here.
            id = R.id.image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break;
            }
            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break;
            }
            // textTwo is found under R.id.itemSubtitle, not an id matching its field name.
            id = R.id.itemSubtitle;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break;
            }
            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break;
            }
            id = R.id.statusImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break;
            }
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break;
            }
            // The cast to ConstraintLayout runs only after all nine lookups pass. A root of
            // another type therefore raises ClassCastException instead of the missing-view
            // message.
            return new DetailCardBinding2(
                (ConstraintLayout) rootView,
                avatarImage,
                nameText,
                divider,
                textOne,
                textTwo,
                textThree,
                statusImage,
                statusText,
                bottomDivider
            );
        } while (false);
        // Converts the failing int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Without a parent the root has no container-supplied layout params until the caller adds it.
     */
    @NonNull
    public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailCardBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent, when given, only supplies layout params here; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.detail_card, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

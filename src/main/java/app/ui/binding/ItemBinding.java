/*
 * Binds the item layout, a ConstraintLayout row of text, image, group and barrier children, into
 * twenty-one public fields. bind resolves fourteen of the children one at a time and passes them,
 * with the root, to the private constructor. The constructor then resolves the seven remaining
 * views from agentPhoto to divider on its own. The inflate overloads only inflate the layout and
 * hand the root to bind, so every path runs both stages and all twenty-one views must exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import com.melrerex.androidapp.R;

public final class ItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Setting
     * visibility on contentGroup or agentGroup therefore changes several children at once instead
     * of just one.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView title;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView newTitle;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView label;

    /**
     * labelContainer is typed as a plain View, so callers get only View methods unless they cast
     * it.
     */
    @NonNull
    public final View labelContainer;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView labeledDate;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView eventDetail;

    @NonNull
    public final TextView rightText;

    /**
     * The fields from agentPhoto to divider are filled by lookups inside the constructor, not by
     * bind. They are resolved against the same root that bind searched.
     */
    @NonNull
    public final android.widget.ImageView agentPhoto;

    @NonNull
    public final android.widget.TextView hostedText;

    @NonNull
    public final androidx.constraintlayout.widget.Group agentGroup;

    @NonNull
    public final android.widget.TextView status;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView count;

    @NonNull
    public final android.view.View divider;

    /**
     * The parameters are positional and mostly have generic names. The assignments below map them
     * to fields: for example, imageView4 goes to image and imageView2 goes to imageView. Any
     * reordering in bind's constructor call must be matched here.
     */
    private ItemBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull Barrier barrier,
            @NonNull Group group,
            @NonNull TextView textView,
            @NonNull RoundedImageView roundedImageView,
            @NonNull ImageView imageView4,
            @NonNull TextView textView2,
            @NonNull ImageView imageView5,
            @NonNull TextView textView3,
            @NonNull View view,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull ImageView imageView2,
            @NonNull TextView textView6,
            @NonNull TextView textView7
    ) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.contentGroup = group;
        this.title = textView;
        this.avatar = roundedImageView;
        this.image = imageView4;
        this.newTitle = textView2;
        this.badge = imageView5;
        this.label = textView3;
        this.labelContainer = view;
        this.labelView = textView4;
        this.labeledDate = textView5;
        this.imageView = imageView2;
        this.eventDetail = textView6;
        this.rightText = textView7;
        // Each of these seven requireNonNull calls throws a NullPointerException with the short ID
        // name when its child is absent. They run in field order, so the first missing view from
        // agentPhoto to divider is reported. This happens only after bind has confirmed its
        // fourteen children.
        this.agentPhoto = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.agentPhoto),
                "Missing required view with ID: agentPhoto");
        this.hostedText = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.hostedText),
                "Missing required view with ID: hostedText");
        this.agentGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.agentGroup),
                "Missing required view with ID: agentGroup");
        this.status = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.status),
                "Missing required view with ID: status");
        this.subtitle = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.subtitle),
                "Missing required view with ID: subtitle");
        this.count = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.count),
                "Missing required view with ID: count");
        this.divider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(constraintLayout, R.id.divider),
                "Missing required view with ID: divider");
    }

    @NonNull
    public static ItemBinding bind(@NonNull View view) {
        // i starts unassigned and is set before each lookup, so at the throw it names the first
        // missing child. For example, with title present and avatar absent, the exception reports
        // R.id.avatar and no later IDs are checked.
        int i;
        i = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(view, i);
        if (barrier != null) {
            i = R.id.contentGroup;
            Group group = ViewBindings.findChildViewById(view, i);
            if (group != null) {
                i = R.id.title;
                TextView title = ViewBindings.findChildViewById(view, i);
                if (title != null) {
                    i = R.id.avatar;
                    // The generic return value is cast to RoundedImageView on assignment. A
                    // different view class under the avatar ID therefore fails with
                    // ClassCastException instead of reaching the null check.
                    RoundedImageView avatar = ViewBindings.findChildViewById(view, i);
                    if (avatar != null) {
                        i = R.id.image;
                        ImageView image = ViewBindings.findChildViewById(view, i);
                        if (image != null) {
                            i = R.id.newTitle;
                            TextView newTitle = ViewBindings.findChildViewById(view, i);
                            if (newTitle != null) {
                                i = R.id.badge;
                                ImageView badge = ViewBindings.findChildViewById(view, i);
                                if (badge != null) {
                                    i = R.id.label;
                                    TextView label = ViewBindings.findChildViewById(view, i);
                                    if (label != null) {
                                        i = R.id.labelContainer;
                                        View labelContainer = ViewBindings.findChildViewById(view, i);
                                        if (labelContainer != null) {
                                            i = R.id.labelView;
                                            TextView labelView = ViewBindings.findChildViewById(view, i);
                                            if (labelView != null) {
                                                i = R.id.labeledDate;
                                                TextView labeledDate = ViewBindings.findChildViewById(view, i);
                                                if (labeledDate != null) {
                                                    i = R.id.imageView;
                                                    ImageView imageView = ViewBindings.findChildViewById(view, i);
                                                    if (imageView != null) {
                                                        i = R.id.eventDetail;
                                                        TextView eventDetail = ViewBindings.findChildViewById(view, i);
                                                        if (eventDetail != null) {
                                                            i = R.id.rightText;
                                                            TextView rightText = ViewBindings.findChildViewById(view, i);
                                                            if (rightText != null) {
                                                                // This line is reached only when all fourteen
                                                                // lookups succeeded. The root cast to
                                                                // ConstraintLayout requires the layout's top view to
                                                                // be that class; the constructor then performs its
                                                                // seven further lookups.
                                                                return new ItemBinding(
                                                                        (ConstraintLayout) view,
                                                                        barrier,
                                                                        group,
                                                                        title,
                                                                        avatar,
                                                                        image,
                                                                        newTitle,
                                                                        badge,
                                                                        label,
                                                                        labelContainer,
                                                                        labelView,
                                                                        labeledDate,
                                                                        imageView,
                                                                        eventDetail,
                                                                        rightText
                                                                );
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
                }
            }
        }
        // This line is reached from any failed null check in the chain. getResourceName converts
        // the int ID into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot makes inflate return the item root rather than the
        // parent, which bind requires. The parent still supplies layout params. When z is true,
        // the root is added afterwards, and viewGroup must then be non-null.
        View root = inflater.inflate(R.layout.item, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind and the constructor searched for children.
        return rootView;
    }
}

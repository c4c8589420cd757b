/*
 * Binds a row layout, rooted at a LinearLayout, to typed fields in two stages. bind resolves six
 * ids with ordered null checks and passes them to the constructor. The constructor then resolves
 * three more ids (divider, checkedImage, tomorrowLabel) from the same root with
 * Objects.requireNonNull. Both stages throw NullPointerException for an absent id, but the
 * constructor's message carries a fixed field name rather than the full resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View itemView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    /**
     * divider, checkedImage and tomorrowLabel are not passed in by bind. The constructor looks
     * them up itself.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView checkedImage;

    @NonNull
    public final android.widget.TextView tomorrowLabel;

    /**
     * Runs only after bind has validated the first six children. A missing divider, checkedImage
     * or tomorrowLabel therefore surfaces here, and no binding is returned.
     */
    private ImageTextRowBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.itemView = view;
        this.itemIcon = imageView;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        // findChildViewById is generic, so its result is cast to the declared type of the field it
        // is assigned to. A view of the wrong class throws ClassCastException at this assignment.
        // The three lookups run in field order, so the first absent one is the one reported.
        this.divider = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(linearLayout, R.id.divider),
                "Missing required view with ID: divider");
        this.checkedImage = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(linearLayout, R.id.checkedImage),
                "Missing required view with ID: checkedImage");
        this.tomorrowLabel = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(linearLayout, R.id.tomorrowLabel),
                "Missing required view with ID: tomorrowLabel");
    }

    /**
     * Order: itemView, itemIcon, textOne, textTwo, textThree, textFour. Example: with textThree
     * absent, i ends as R.id.textThree, textFour is not looked up, and the constructor's extra
     * lookups never run.
     */
    public static ImageTextRowBinding bind(View view) {
        int i = R.id.itemView;
        // itemView is typed as plain View, so no cast is applied and any widget with this id is
        // accepted.
        View itemView = ViewBindings.findChildViewById(view, i);
        if (itemView != null) {
            i = R.id.itemIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.textOne;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.textTwo;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.textThree;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.textFour;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                // The root cast to LinearLayout comes last. The constructor then
                                // searches the same root for its three extra ids.
                                return new ImageTextRowBinding((LinearLayout) view, itemView, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the inflated LinearLayout as the return value, so bind can cast
        // it as the root.
        View inflate = layoutInflater.inflate(R.layout.images_text_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

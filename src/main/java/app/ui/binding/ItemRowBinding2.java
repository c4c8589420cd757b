/*
 * Binds a ConstraintLayout row with ten required children: an avatar; title, subtitle, status,
 * detail, action and footer texts; top and bottom divider views; and a spacer. bind looks them up
 * in a fixed chain, where each step is reached only if the previous view was found, and builds the
 * binding only at the end of the chain. Any null lookup falls through to a single throw that names
 * the id recorded in did. Both inflate paths send the inflated item_row_2 view through bind, so no
 * field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ItemRowBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView actionText;

    public final ImageView avatar;

    public final View bottomDivider;

    public final TextView detailText;

    public final TextView footerText;

    public final Space spacer;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final View topDivider;

    private ItemRowBinding2(ConstraintLayout root, ImageView avatar, TextView titleText,
            TextView subtitleText, View topDivider, View bottomDivider, TextView statusText,
            TextView detailText, Space spacer, TextView actionText, TextView footerText) {
        this.root = root;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.statusText = statusText;
        this.detailText = detailText;
        this.spacer = spacer;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    /**
     * The lookup order differs from the field declaration order. It only decides which id is
     * reported when several are absent: if both titleText and footerText are missing, the message
     * names R.id.titleText because the chain stops at the first failure.
     */
    public static ItemRowBinding2 bind(View view) {
        int did = R.id.avatar;
        ImageView avatar = ((ImageView) ViewBindings.findChildViewById(view, did));
        if (avatar != null) {
            did = R.id.titleText;
            TextView titleText = ((TextView) ViewBindings.findChildViewById(view, did));
            if (titleText != null) {
                did = R.id.subtitleText;
                TextView subtitleText = ((TextView) ViewBindings.findChildViewById(view, did));
                if (subtitleText != null) {
                    did = R.id.topDivider;
                    // The dividers are fetched as plain View, so any view type under these ids
                    // passes; only the null check applies.
                    View topDivider = (View) ViewBindings.findChildViewById(view, did);
                    if (topDivider != null) {
                        did = R.id.bottomDivider;
                        View bottomDivider = (View) ViewBindings.findChildViewById(view, did);
                        if (bottomDivider != null) {
                            did = R.id.statusText;
                            TextView statusText = ((TextView) ViewBindings.findChildViewById(view, did));
                            if (statusText != null) {
                                did = R.id.detailText;
                                TextView detailText = ((TextView) ViewBindings.findChildViewById(view, did));
                                if (detailText != null) {
                                    did = R.id.spacer;
                                    // The spacer must be an android.widget.Space; another type
                                    // under R.id.spacer raises ClassCastException rather than the
                                    // missing-view exception.
                                    Space spacer = ((Space) ViewBindings.findChildViewById(view, did));
                                    if (spacer != null) {
                                        did = R.id.actionText;
                                        TextView actionText = ((TextView) ViewBindings.findChildViewById(view, did));
                                        if (actionText != null) {
                                            did = R.id.footerText;
                                            TextView footerText = ((TextView) ViewBindings.findChildViewById(view, did));
                                            if (footerText != null)
                                                return new ItemRowBinding2((ConstraintLayout) view, avatar, titleText, subtitleText, topDivider, bottomDivider, statusText, detailText, spacer, actionText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this line means some lookup returned null. did still holds that lookup's id,
        // and getResourceName turns it into the readable package:type/name form used in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static ItemRowBinding2 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static ItemRowBinding2 inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent only shapes layout params; when attachToParent is true the parent
        // must be non-null because the view is added to it by hand.
        View view = layoutInflater.inflate(R.layout.item_row_2, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

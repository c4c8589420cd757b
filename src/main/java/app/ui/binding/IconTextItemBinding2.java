/*
 * Binds the icon_text_item layout by inflating it directly into a caller's parent and then looking
 * up its icon, title and subtitle from that parent. Because the views are added to the parent
 * rather than returned as a separate root, getRoot gives back the parent itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class IconTextItemBinding2 implements ViewBinding {
    /**
     * Typed as plain View because bind accepts any view, with no cast of the root.
     */
    private final View rootView;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public static IconTextItemBinding2 bind(View view) {
        // id holds the current lookup; a missing iconItemSubtitle, for instance, leaves id at
        // R.id.iconItemSubtitle for the message.
        int id = R.id.icon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = R.id.iconItemTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.iconItemSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    return new IconTextItemBinding2(view, iconImage, titleText, subtitleText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null parent is rejected with a NullPointerException before anything is inflated, and there
     * is no overload without a parent.
     */
    public static IconTextItemBinding2 inflateInto(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.icon_text_item, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    private IconTextItemBinding2(View rootView, ImageView iconImage, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

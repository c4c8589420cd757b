/*
 * Binds the listing_item_2 row layout, rooted in a ConstraintLayout, to twelve child views: text
 * views for title, price and address, a rounded thumbnail, seven ImageViews and an actions
 * LinearLayout. inflate builds the row, optionally attaches it, and delegates to bind. bind checks
 * the twelve ids one after another and throws on the first one absent, so a returned instance has
 * every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListingItemBinding2 implements ViewBinding {
    /**
     * A container bound from the id actions; the binding does not reach into its children.
     */
    public final LinearLayout actions;
    public final TextView address;
    public final ImageView arrow;
    public final ImageView badge;
    public final ImageView favorite;
    public final ImageView flag;
    public final ImageView photo;
    public final TextView price;
    /**
     * The only RoundedImageView here; the other image fields are plain ImageViews. The view with
     * id thumbnail must be that class or the cast in bind fails.
     */
    public final RoundedImageView thumbnail;
    /**
     * Bound from item_title rather than from an id named title.
     */
    public final TextView title;
    public final ImageView share;
    public final ImageView verified;
    private final ConstraintLayout rootView;

    /**
     * Parameters follow the lookup order in bind; a new view needs a field, a parameter, an
     * assignment and a matching lookup.
     */
    private ListingItemBinding2(ConstraintLayout rootView, TextView title, ImageView photo, TextView price, TextView address, RoundedImageView thumbnail, ImageView badge, ImageView favorite, ImageView share, ImageView flag, ImageView verified, ImageView arrow, LinearLayout actions) {
        this.rootView = rootView;
        this.title = title;
        this.photo = photo;
        this.price = price;
        this.address = address;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.favorite = favorite;
        this.share = share;
        this.flag = flag;
        this.verified = verified;
        this.arrow = arrow;
        this.actions = actions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListingItemBinding2 inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_width and layout_height do not become LayoutParams.
        // For a row placed in a list, pass the list as parent to the three-argument overload.
        return inflate(inflater, null, false);
    }

    public static ListingItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw; inflation itself never
        // attaches.
        View view = inflater.inflate(R.layout.listing_item_2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListingItemBinding2 bind(View rootView) {
        // Lookups go in the order item_title, photo, price, address, thumbnail, badge, favorite,
        // share, flag, verified, arrow, actions. id tracks the one being tried, so the final throw
        // names it.
        int id = R.id.item_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.photo;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.price;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = R.id.address;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView3 != null) {
                        id = R.id.thumbnail;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                        if (roundedImageView != null) {
                            id = R.id.badge;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                id = R.id.favorite;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView3 != null) {
                                    id = R.id.share;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView4 != null) {
                                        id = R.id.flag;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView5 != null) {
                                            id = R.id.verified;
                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView6 != null) {
                                                id = R.id.arrow;
                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imageView7 != null) {
                                                    id = R.id.actions;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearLayout != null) {
                                                        // Reached only when all twelve views were found. The
                                                        // cast requires rootView to be a ConstraintLayout.
                                                        return new ListingItemBinding2((ConstraintLayout) rootView, textView, imageView, textView2, textView3, roundedImageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout);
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
        // The message carries the resource name of the first id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

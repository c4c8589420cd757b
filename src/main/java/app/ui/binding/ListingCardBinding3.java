package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.makeramen.roundedimageview.RoundedImageView;

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * Binding for the listing card layout. All twelve child fields are non-null once constructed,
 * because bind throws before construction if any is absent.
 */
public final class ListingCardBinding3 implements a_2 {
    private final ConstraintLayout rootView;
    public final TextView textView5;
    public final LinearLayout linearLayout;
    public final TextView textView6;
    public final View view2;
    public final TextView textView7;
    public final Group group;
    public final TextView textView8;
    public final LinearLayout linearLayout2;
    public final TextView textView9;
    public final RoundedImageView imageView3;
    public final ImageView imageView4;
    public final TextView textView10;

    /**
     * Parameters are positional, and their names drift from the fields (textView3 feeds textView6,
     * textView7 feeds textView10). When adding a view, keep bind's argument order matched to this
     * list.
     */
    private ListingCardBinding3(ConstraintLayout constraintLayout, TextView textView, LinearLayout linearLayout, TextView textView3, View view, TextView textView4, Group group, TextView textView5, LinearLayout linearLayout2, TextView textView6, RoundedImageView roundedImageView, ImageView imageView, TextView textView7) {
        this.rootView = constraintLayout;
        this.textView5 = textView;
        this.linearLayout = linearLayout;
        this.textView6 = textView3;
        this.view2 = view;
        this.textView7 = textView4;
        this.group = group;
        this.textView8 = textView5;
        this.linearLayout2 = linearLayout2;
        this.textView9 = textView6;
        this.imageView3 = roundedImageView;
        this.imageView4 = imageView;
        this.textView10 = textView7;
    }

    /**
     * Lookups run in the order below and the first null ends them. i keeps the ID of that attempt
     * so the exception names it.
     */
    public static ListingCardBinding3 bind(View rootView) {
        int i = AppResources.ResourceIds.textView5;
        TextView textView = (TextView) b_2.a(rootView, i);
        if (textView != null) {
            i = AppResources.ResourceIds.linearLayout;
            LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, i);
            if (linearLayout != null) {
                i = AppResources.ResourceIds.textView6;
                TextView textView2 = (TextView) b_2.a(rootView, i);
                if (textView2 != null) {
                    i = AppResources.ResourceIds.view2;
                    // There is no cast here. view2 stays a plain View, so any view type under this
                    // ID is accepted.
                    View view = b_2.a(rootView, i);
                    if (view != null) {
                        i = AppResources.ResourceIds.textView7;
                        TextView textView3 = (TextView) b_2.a(rootView, i);
                        if (textView3 != null) {
                            i = AppResources.ResourceIds.group;
                            // The view under this ID must be a ConstraintLayout Group. Any other
                            // type throws ClassCastException here rather than yielding null.
                            Group group = (Group) b_2.a(rootView, i);
                            if (group != null) {
                                i = AppResources.ResourceIds.textView8;
                                TextView textView4 = (TextView) b_2.a(rootView, i);
                                if (textView4 != null) {
                                    i = AppResources.ResourceIds.linearLayout2;
                                    LinearLayout linearLayout2 = (LinearLayout) b_2.a(rootView, i);
                                    if (linearLayout2 != null) {
                                        i = AppResources.ResourceIds.textView9;
                                        TextView textView5 = (TextView) b_2.a(rootView, i);
                                        if (textView5 != null) {
                                            i = AppResources.ResourceIds.imageView3;
                                            // The imageView3 ID must hold a RoundedImageView, even
                                            // though the field name suggests a plain image view.
                                            RoundedImageView roundedImageView = (RoundedImageView) b_2.a(rootView, i);
                                            if (roundedImageView != null) {
                                                i = AppResources.ResourceIds.imageView4;
                                                ImageView imageView = (ImageView) b_2.a(rootView, i);
                                                if (imageView != null) {
                                                    i = AppResources.ResourceIds.textView10;
                                                    TextView textView6 = (TextView) b_2.a(rootView, i);
                                                    if (textView6 != null) {
                                                        // The root must be a ConstraintLayout. That cast is
                                                        // checked only after every child is found.
                                                        return new ListingCardBinding3((ConstraintLayout) rootView, textView, linearLayout, textView2, view, textView3, group, textView4, linearLayout2, textView5, roundedImageView, imageView, textView6);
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
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListingCardBinding3 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so bind receives the card's own root. When attachToParent is
     * true the card is added to viewGroup afterwards, and viewGroup must then be non-null.
     */
    public static ListingCardBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(AppResources.ResourceIds2.listingCard3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout a() {
        return this.rootView;
    }
}

/*
 * Binds the detail screen layout, whose root is a LinearLayout, and exposes its app bar, toolbar,
 * header image, divider, two inner layouts and six nested bindings. bind looks up twelve IDs in a
 * fixed order. For the six IDs that mark included sub-layouts, it hands the found view to that
 * sub-layout's own bind and keeps the returned binding instead of the raw view. The first missing
 * ID stops the chain with a NullPointerException that names it. inflate and inflateWith create
 * R.layout.detail_screen and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.melrerex.androidapp.R;

public final class DetailScreenBinding7 implements ViewBinding {
    /**
     * Only assigns fields; all checking happens in bind before this runs.
     */
    private DetailScreenBinding7(LinearLayout root, AppBarLayout appBar, LinearLayout contentLayout,
                                 ImageView imageView, ImageTextRowBinding2 includedItem, View divider,
                                 SingleTextBinding4 firstAction, SingleTextBinding4 secondAction,
                                 LinearLayout detailsLayout, SingleTextBinding4 thirdAction,
                                 SingleTextBinding4 fourthAction, MaterialToolbar toolbar,
                                 SingleTextBinding4 fifthAction) {
        this.root = root;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.includedItem = includedItem;
        this.divider = divider;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.detailsLayout = detailsLayout;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.toolbar = toolbar;
        this.fifthAction = fifthAction;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A nested binding is created as soon as its container view is found, before later IDs are
     * checked. A failure inside ImageTextRowBinding2.bind or SingleTextBinding4.bind therefore
     * propagates out of this method before the remaining IDs here are tried. For top-level IDs, id
     * is updated before each lookup, so the fallthrough message names the missing one.
     */
    public static DetailScreenBinding7 bind(View view) {
        int id = R.id.app_bar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.header_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.included_item;
                    // viewA is the root of the included sub-layout; only its presence is checked
                    // here, and it is then handed to ImageTextRowBinding2.bind.
                    View viewA = ViewBindings.findChildViewById(view, id);
                    if (viewA != null) {
                        ImageTextRowBinding2 includedItem = ImageTextRowBinding2.bind(viewA);
                        id = R.id.header_divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            id = R.id.first_action;
                            View viewA2 = ViewBindings.findChildViewById(view, id);
                            if (viewA2 != null) {
                                // The same SingleTextBinding4 type binds five separate included
                                // views, one per action field, each found from its own ID.
                                SingleTextBinding4 firstAction = SingleTextBinding4.bind(viewA2);
                                id = R.id.second_action;
                                View viewA3 = ViewBindings.findChildViewById(view, id);
                                if (viewA3 != null) {
                                    SingleTextBinding4 secondAction = SingleTextBinding4.bind(viewA3);
                                    id = R.id.details_layout;
                                    LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (detailsLayout != null) {
                                        id = R.id.third_action;
                                        View viewA4 = ViewBindings.findChildViewById(view, id);
                                        if (viewA4 != null) {
                                            SingleTextBinding4 thirdAction = SingleTextBinding4.bind(viewA4);
                                            id = R.id.fourth_action;
                                            View viewA5 = ViewBindings.findChildViewById(view, id);
                                            if (viewA5 != null) {
                                                SingleTextBinding4 fourthAction = SingleTextBinding4.bind(viewA5);
                                                // The lookup order decides only which missing ID is
                                                // reported first; it has no effect on the result
                                                // when every view is present.
                                                id = R.id.toolbar;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                if (toolbar != null) {
                                                    id = R.id.fifth_action;
                                                    View viewA6 = ViewBindings.findChildViewById(view, id);
                                                    if (viewA6 != null) {
                                                        SingleTextBinding4 fifthAction = SingleTextBinding4.bind(viewA6);
                                                        // The root is cast to LinearLayout, so bind must
                                                        // receive this layout's own root, which matches
                                                        // getRoot's return type.
                                                        return new DetailScreenBinding7((LinearLayout) view, appBar,
                                                                contentLayout, imageView, includedItem, divider, firstAction,
                                                                secondAction, detailsLayout, thirdAction, fourthAction,
                                                                toolbar, fifthAction);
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
        // Example: if app_bar through details_layout are present but third_action is absent, id is
        // R.id.third_action and that resource name is reported.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static DetailScreenBinding7 inflate(LayoutInflater inflater) {
        return inflateWith(inflater, null, false);
    }

    /**
     * Inflates detached, using parent only for layout params, and adds the view itself when
     * attachToParent is true; in that case parent must be non-null.
     */
    public static DetailScreenBinding7 inflateWith(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    private final LinearLayout root;

    public final AppBarLayout appBar;

    public final LinearLayout contentLayout;

    public final ImageView imageView;

    /**
     * Holds the binding returned for the included view, not the view itself; the five action
     * fields below follow the same pattern.
     */
    public final ImageTextRowBinding2 includedItem;

    public final View divider;

    public final SingleTextBinding4 firstAction;

    public final SingleTextBinding4 secondAction;

    public final LinearLayout detailsLayout;

    public final SingleTextBinding4 thirdAction;

    public final SingleTextBinding4 fourthAction;

    public final MaterialToolbar toolbar;

    public final SingleTextBinding4 fifthAction;
}

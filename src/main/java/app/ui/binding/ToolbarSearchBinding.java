package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * Holds the views of the toolbar search layout. Every field is non-null once built, because bind
 * throws before construction if any required view is absent.
 */
public final class ToolbarSearchBinding implements a_2 {
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final TextView textView;
    public final TextView textView2;
    public final ImageView imageView;
    public final MaterialAutoCompleteTextView autoCompleteTextView;
    public final FrameLayout frameLayout;
    public final EmptyViewRecyclerView recyclerView;
    public final FrameLayout frameLayout2;
    public final ImageView imageView2;
    public final TextView textView3;

    private ToolbarSearchBinding(LinearLayout linearLayout, AppBarLayout appBarLayout, TextView textView, TextView textView2, ImageView imageView, MaterialAutoCompleteTextView materialAutoCompleteTextView, FrameLayout frameLayout, EmptyViewRecyclerView emptyViewRecyclerView, FrameLayout frameLayout2, ImageView imageView2, TextView textView3) {
        this.rootView = linearLayout;
        this.appBarLayout = appBarLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.autoCompleteTextView = materialAutoCompleteTextView;
        this.frameLayout = frameLayout;
        this.recyclerView = emptyViewRecyclerView;
        this.frameLayout2 = frameLayout2;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
    }

    /**
     * Checks the IDs in a fixed order and stops at the first null result. The variable i always
     * holds the ID of the lookup just attempted, so the exception names only the first missing
     * view. A view of the wrong type fails its cast with ClassCastException instead.
     */
    public static ToolbarSearchBinding bind(View rootView) {
        int i = AppResources.ResourceIds.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) b_2.a(rootView, i);
        if (appBarLayout != null) {
            i = AppResources.ResourceIds.textView;
            TextView textView = (TextView) b_2.a(rootView, i);
            if (textView != null) {
                i = AppResources.ResourceIds.textView2;
                TextView textView2 = (TextView) b_2.a(rootView, i);
                if (textView2 != null) {
                    i = AppResources.ResourceIds.imageView;
                    ImageView imageView = (ImageView) b_2.a(rootView, i);
                    if (imageView != null) {
                        i = AppResources.ResourceIds.autoCompleteTextView;
                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) b_2.a(rootView, i);
                        if (materialAutoCompleteTextView != null) {
                            i = AppResources.ResourceIds.frameLayout;
                            FrameLayout frameLayout = (FrameLayout) b_2.a(rootView, i);
                            if (frameLayout != null) {
                                i = AppResources.ResourceIds.recyclerView;
                                EmptyViewRecyclerView emptyViewRecyclerView = (EmptyViewRecyclerView) b_2.a(rootView, i);
                                if (emptyViewRecyclerView != null) {
                                    i = AppResources.ResourceIds.frameLayout2;
                                    FrameLayout frameLayout2 = (FrameLayout) b_2.a(rootView, i);
                                    if (frameLayout2 != null) {
                                        i = AppResources.ResourceIds.imageView2;
                                        ImageView imageView2 = (ImageView) b_2.a(rootView, i);
                                        if (imageView2 != null) {
                                            i = AppResources.ResourceIds.textView3;
                                            TextView textView3 = (TextView) b_2.a(rootView, i);
                                            if (textView3 != null) {
                                                // The root is cast only after all ten children
                                                // resolve. A root that is not a LinearLayout throws
                                                // ClassCastException here, not the missing-view
                                                // exception.
                                                return new ToolbarSearchBinding((LinearLayout) rootView, appBarLayout, textView, textView2, imageView, materialAutoCompleteTextView, frameLayout, emptyViewRecyclerView, frameLayout2, imageView2, textView3);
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
        // Reached only when some lookup returned null, and i still holds that view's ID.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null parent, the root's layout_* attributes are not turned into layout params. The
     * container the root is later added to decides its size.
     */
    public static ToolbarSearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so bind receives the layout's own root, not the parent.
     * Attaching afterwards with addView still links it to the parent. viewGroup must be non-null
     * when attachToParent is true, or addView throws NullPointerException.
     */
    public static ToolbarSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(AppResources.ResourceIds2.toolbarSearch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout a() {
        return this.rootView;
    }
}

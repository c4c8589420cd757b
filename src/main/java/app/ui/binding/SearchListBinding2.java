/*
 * Binds the search_list_2 layout, a LinearLayout root holding an app bar, title and subtitle
 * texts, a search icon, an auto-complete search field, a clear icon, filter and progress
 * containers, a results list and a footer text. bind looks up ten child IDs in a fixed order and
 * passes them to the private constructor. It throws a NullPointerException naming the first ID
 * that cannot be found. inflate and inflateAttached create the layout and delegate to bind, and
 * getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.view.EmptyViewRecyclerView;

import com.melrerex.androidapp.R;

public final class SearchListBinding2 implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Found under filter_container; a separate FrameLayout from progressContainer.
     */
    @NonNull
    public final FrameLayout filterContainer;

    @NonNull
    public final FrameLayout progressContainer;

    /**
     * A custom EmptyViewRecyclerView found under recycler_view. The cast in bind fails with
     * ClassCastException if the layout declares a plain RecyclerView there.
     */
    @NonNull
    public final EmptyViewRecyclerView resultsList;

    @NonNull
    private final LinearLayout root;

    /**
     * Found under clear_icon, ninth in bind's lookup order.
     */
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView subtitleText;

    /**
     * Found under search_icon, not under an ID matching the field name.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * A MaterialAutoCompleteTextView is an editable text field that can show a drop-down of
     * suggestions from an adapter.
     */
    @NonNull
    public final MaterialAutoCompleteTextView searchField;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order must match the argument list in bind. Three TextViews, two ImageViews
     * and two FrameLayouts share types, so a swap between them would still compile.
     */
    private SearchListBinding2(@NonNull LinearLayout linearLayout, @NonNull AppBarLayout appBarLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull MaterialAutoCompleteTextView materialAutoCompleteTextView, @NonNull FrameLayout frameLayout, @NonNull EmptyViewRecyclerView emptyViewRecyclerView, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2, @NonNull TextView textView3) {
        this.root = linearLayout;
        this.appBar = appBarLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.iconView = imageView;
        this.searchField = materialAutoCompleteTextView;
        this.filterContainer = frameLayout;
        this.resultsList = emptyViewRecyclerView;
        this.progressContainer = frameLayout2;
        this.clearIcon = imageView2;
        this.footerText = textView3;
    }

    @NonNull
    public static SearchListBinding2 bind(@NonNull View view) {
        // i steps through app_bar, title_text, subtitle_text, search_icon, search_field,
        // filter_container, recycler_view, progress_container, clear_icon and footer_text. The
        // first null lookup stops the chain and is the one reported.
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.subtitle_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // This ImageView becomes the iconView field.
                    i = R.id.search_icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.search_field;
                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, i);
                        if (materialAutoCompleteTextView != null) {
                            i = R.id.filter_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                // The result is cast to the custom list class and stored as
                                // resultsList.
                                i = R.id.recycler_view;
                                EmptyViewRecyclerView emptyViewRecyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(view, i);
                                if (emptyViewRecyclerView != null) {
                                    i = R.id.progress_container;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (frameLayout2 != null) {
                                        i = R.id.clear_icon;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView2 != null) {
                                            i = R.id.footer_text;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root cast requires a LinearLayout.
                                                return new SearchListBinding2((LinearLayout) view, appBarLayout, textView, textView2, imageView, materialAutoCompleteTextView, frameLayout, emptyViewRecyclerView, frameLayout2, imageView2, textView3);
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
        // The resource name of the failing ID is appended to the message, giving the
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SearchListBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static SearchListBinding2 inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the new LinearLayout root.
        View inflate = layoutInflater.inflate(R.layout.search_list_2, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}

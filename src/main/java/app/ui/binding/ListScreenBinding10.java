package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterSelectionView;
import com.melrerex.ui.view.ErrorView;

import app.resources2.AppResources;
import y0.a_2;
import y0.b_2;

/**
 * Binding for the list screen. All fifteen children are required and no field is optional, so a
 * layout lacking any one of them cannot be bound here.
 */
public final class ListScreenBinding10 implements a_2 {
    private final WindowInsetsFrameLayout rootView;
    public final ImageView imageView5;
    public final RecyclerView recyclerView2;
    public final View view;
    public final ErrorView errorView;
    public final RecyclerView recyclerView3;
    public final LinearLayout linearLayout3;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final ProgressBar progressBar;
    public final NestedScrollView nestedScrollView;
    public final MaterialAutoCompleteTextView autoCompleteTextView2;
    public final DriveTimeFilterSelectionView driveTimeFilterSelectionView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialButton button6;

    /**
     * Arguments map by position: textView3 and textView4 feed textView15 and textView16, and
     * recyclerView feeds recyclerView2. When adding a view, change this list and the constructor
     * call in bind together.
     */
    private ListScreenBinding10(WindowInsetsFrameLayout windowInsetsFrameLayout, ImageView imageView, RecyclerView recyclerView, View view, ErrorView errorView, RecyclerView recyclerView3, LinearLayout linearLayout, TextView textView, TextView textView3, TextView textView4, ProgressBar progressBar, NestedScrollView nestedScrollView, MaterialAutoCompleteTextView materialAutoCompleteTextView, DriveTimeFilterSelectionView driveTimeFilterSelectionView, SwipeRefreshLayout swipeRefreshLayout, MaterialButton materialButton) {
        this.rootView = windowInsetsFrameLayout;
        this.imageView5 = imageView;
        this.recyclerView2 = recyclerView;
        this.view = view;
        this.errorView = errorView;
        this.recyclerView3 = recyclerView3;
        this.linearLayout3 = linearLayout;
        this.textView14 = textView;
        this.textView15 = textView3;
        this.textView16 = textView4;
        this.progressBar = progressBar;
        this.nestedScrollView = nestedScrollView;
        this.autoCompleteTextView2 = materialAutoCompleteTextView;
        this.driveTimeFilterSelectionView = driveTimeFilterSelectionView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.button6 = materialButton;
    }

    /**
     * Runs fifteen lookups in a fixed order, each nested in the previous success. The first null
     * ends the chain and leaves its ID in i, so only that view is reported. Other missing views
     * show up one at a time as each earlier one is supplied.
     */
    public static ListScreenBinding10 bind(View rootView) {
        int i = AppResources.ResourceIds.imageView5;
        ImageView imageView = (ImageView) b_2.a(rootView, i);
        if (imageView != null) {
            i = AppResources.ResourceIds.recyclerView2;
            RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, i);
            if (recyclerView != null) {
                i = AppResources.ResourceIds.view;
                // Kept as a plain View, so no type is enforced for this ID.
                View view = b_2.a(rootView, i);
                if (view != null) {
                    i = AppResources.ResourceIds.errorView;
                    // ErrorView, DriveTimeFilterSelectionView and the other app view types must
                    // match what the layout declares. A mismatch throws ClassCastException at the
                    // cast, not the missing-view exception.
                    ErrorView errorView = (ErrorView) b_2.a(rootView, i);
                    if (errorView != null) {
                        i = AppResources.ResourceIds.recyclerView3;
                        RecyclerView recyclerView3 = (RecyclerView) b_2.a(rootView, i);
                        if (recyclerView3 != null) {
                            i = AppResources.ResourceIds.linearLayout3;
                            LinearLayout linearLayout = (LinearLayout) b_2.a(rootView, i);
                            if (linearLayout != null) {
                                i = AppResources.ResourceIds.textView14;
                                TextView textView = (TextView) b_2.a(rootView, i);
                                if (textView != null) {
                                    i = AppResources.ResourceIds.textView15;
                                    TextView textView3 = (TextView) b_2.a(rootView, i);
                                    if (textView3 != null) {
                                        i = AppResources.ResourceIds.textView16;
                                        TextView textView4 = (TextView) b_2.a(rootView, i);
                                        if (textView4 != null) {
                                            i = AppResources.ResourceIds.progressBar;
                                            ProgressBar progressBar = (ProgressBar) b_2.a(rootView, i);
                                            if (progressBar != null) {
                                                i = AppResources.ResourceIds.nestedScrollView;
                                                NestedScrollView nestedScrollView = (NestedScrollView) b_2.a(rootView, i);
                                                if (nestedScrollView != null) {
                                                    i = AppResources.ResourceIds.autoCompleteTextView2;
                                                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) b_2.a(rootView, i);
                                                    if (materialAutoCompleteTextView != null) {
                                                        i = AppResources.ResourceIds.driveTimeFilterSelectionView;
                                                        DriveTimeFilterSelectionView driveTimeFilterSelectionView = (DriveTimeFilterSelectionView) b_2.a(rootView, i);
                                                        if (driveTimeFilterSelectionView != null) {
                                                            i = AppResources.ResourceIds.swipeRefreshLayout;
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) b_2.a(rootView, i);
                                                            if (swipeRefreshLayout != null) {
                                                                i = AppResources.ResourceIds.button6;
                                                                MaterialButton materialButton = (MaterialButton) b_2.a(rootView, i);
                                                                if (materialButton != null) {
                                                                    // The root must be a WindowInsetsFrameLayout. It is
                                                                    // cast only after all children resolve.
                                                                    return new ListScreenBinding10((WindowInsetsFrameLayout) rootView, imageView, recyclerView, view, errorView, recyclerView3, linearLayout, textView, textView3, textView4, progressBar, nestedScrollView, materialAutoCompleteTextView, driveTimeFilterSelectionView, swipeRefreshLayout, materialButton);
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
        }
        // i is the ID of the failed lookup. getResourceName turns it into the package:type/entry
        // form used in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With a null parent, no layout params are created from the root's XML attributes. Sizing is
     * left to whatever container the root is later added to.
     */
    public static ListScreenBinding10 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating without attaching keeps the layout's own root as the value passed to bind.
     * viewGroup must be non-null when attachToParent is true.
     */
    public static ListScreenBinding10 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(AppResources.ResourceIds2.listScreen10, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public WindowInsetsFrameLayout a() {
        return this.rootView;
    }
}

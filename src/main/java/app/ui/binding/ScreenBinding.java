/*
 * Binds the screen layout, rooted at a WindowInsetsFrameLayout, into typed fields. There are seven
 * plain widgets (app bar, error view, progress bar, action button, scroll view, container,
 * toolbar) and fifteen sub-layouts, each wrapped in its own ImageTwoTextBinding. bind walks
 * twenty-two IDs in a fixed order, and each sub-layout view is passed to ImageTwoTextBinding.bind
 * as soon as it is found. Only when every ID resolves does bind cast the root and call the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ScreenBinding implements ViewBinding {
    /**
     * The root is kept only so that getRoot can return it; the child fields are resolved
     * separately by bind.
     */
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * header, subheader, body, footer and the row fields hold nested bindings rather than views.
     * Callers reach a sub-layout's root and children through the members of that nested binding.
     */
    @NonNull
    public final ImageTwoTextBinding header;

    @NonNull
    public final ImageTwoTextBinding subheader;

    @NonNull
    public final ImageTwoTextBinding body;

    @NonNull
    public final ImageTwoTextBinding footer;

    /**
     * The rows are numbered in lookup order, but the lookups interleave them with other widgets.
     * Row3 is followed by progress and then row4, and row6 is followed by actionButton, scrollView
     * and container before row7.
     */
    @NonNull
    public final ImageTwoTextBinding row1;

    @NonNull
    public final ImageTwoTextBinding row2;

    @NonNull
    public final ImageTwoTextBinding row3;

    @NonNull
    public final ImageTwoTextBinding row4;

    @NonNull
    public final ImageTwoTextBinding row5;

    @NonNull
    public final ImageTwoTextBinding row6;

    @NonNull
    public final ImageTwoTextBinding row7;

    @NonNull
    public final ImageTwoTextBinding row8;

    @NonNull
    public final ImageTwoTextBinding row9;

    @NonNull
    public final ImageTwoTextBinding row10;

    @NonNull
    public final ImageTwoTextBinding row11;

    /**
     * The parameter order follows bind's lookup order, not the order in which the fields are
     * declared. imageTwoTextBinding5 to 7 become row1 to row3, 8 to 10 become row4 to row6, and 11
     * to 15 become row7 to row11. A change to any of the three orders (lookups, this parameter
     * list, the assignments) must be mirrored in the other two.
     */
    private ScreenBinding(
            @NonNull WindowInsetsFrameLayout windowInsetsFrameLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ImageTwoTextBinding imageTwoTextBinding,
            @NonNull ImageTwoTextBinding imageTwoTextBinding2,
            @NonNull ImageTwoTextBinding imageTwoTextBinding3,
            @NonNull ImageTwoTextBinding imageTwoTextBinding4,
            @NonNull ErrorView errorView,
            @NonNull ImageTwoTextBinding imageTwoTextBinding5,
            @NonNull ImageTwoTextBinding imageTwoTextBinding6,
            @NonNull ImageTwoTextBinding imageTwoTextBinding7,
            @NonNull ProgressBar progressBar,
            @NonNull ImageTwoTextBinding imageTwoTextBinding8,
            @NonNull ImageTwoTextBinding imageTwoTextBinding9,
            @NonNull ImageTwoTextBinding imageTwoTextBinding10,
            @NonNull MaterialButton materialButton,
            @NonNull ScrollView scrollView,
            @NonNull LinearLayout linearLayout,
            @NonNull ImageTwoTextBinding imageTwoTextBinding11,
            @NonNull ImageTwoTextBinding imageTwoTextBinding12,
            @NonNull ImageTwoTextBinding imageTwoTextBinding13,
            @NonNull ImageTwoTextBinding imageTwoTextBinding14,
            @NonNull ImageTwoTextBinding imageTwoTextBinding15,
            @NonNull MaterialToolbar materialToolbar
    ) {
        // Each assignment copies one positional parameter into the field of matching meaning.
        // Reading this block is the quickest way to check which parameter feeds which field.
        this.rootView = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.header = imageTwoTextBinding;
        this.subheader = imageTwoTextBinding2;
        this.body = imageTwoTextBinding3;
        this.footer = imageTwoTextBinding4;
        this.errorView = errorView;
        this.row1 = imageTwoTextBinding5;
        this.row2 = imageTwoTextBinding6;
        this.row3 = imageTwoTextBinding7;
        this.progress = progressBar;
        this.row4 = imageTwoTextBinding8;
        this.row5 = imageTwoTextBinding9;
        this.row6 = imageTwoTextBinding10;
        this.actionButton = materialButton;
        this.scrollView = scrollView;
        this.container = linearLayout;
        this.row7 = imageTwoTextBinding11;
        this.row8 = imageTwoTextBinding12;
        this.row9 = imageTwoTextBinding13;
        this.row10 = imageTwoTextBinding14;
        this.row11 = imageTwoTextBinding15;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        // i is set before every lookup, so at the throw it names the last ID tried. For example,
        // if row5 is missing, i equals R.id.row5, and the nested bindings already built for header
        // through row4 are discarded.
        int i;
        i = R.id.appBar;
        // appBar is checked first, so if the view contains none of these IDs at all, the message
        // names appBar.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.header;
            // Sub-layouts are fetched as plain View because only the nested binding needs their
            // children, and they are wrapped immediately below.
            View header = ViewBindings.findChildViewById(view, i);
            if (header != null) {
                // ImageTwoTextBinding.bind runs before the next ID is checked. Any exception it
                // raises for the header therefore leaves this method here, before subheader or any
                // later ID is looked up, and that message does not come from i.
                ImageTwoTextBinding headerBinding = ImageTwoTextBinding.bind(header);
                i = R.id.subheader;
                View subheader = ViewBindings.findChildViewById(view, i);
                if (subheader != null) {
                    ImageTwoTextBinding subheaderBinding = ImageTwoTextBinding.bind(subheader);
                    i = R.id.body;
                    View body = ViewBindings.findChildViewById(view, i);
                    if (body != null) {
                        ImageTwoTextBinding bodyBinding = ImageTwoTextBinding.bind(body);
                        i = R.id.footer;
                        View footer = ViewBindings.findChildViewById(view, i);
                        if (footer != null) {
                            ImageTwoTextBinding footerBinding = ImageTwoTextBinding.bind(footer);
                            i = R.id.errorView;
                            // The value found is cast to ErrorView on assignment. A different view
                            // class under this ID fails with ClassCastException rather than
                            // reaching the null check.
                            ErrorView errorView = ViewBindings.findChildViewById(view, i);
                            if (errorView != null) {
                                i = R.id.row1;
                                View row1 = ViewBindings.findChildViewById(view, i);
                                if (row1 != null) {
                                    ImageTwoTextBinding row1Binding = ImageTwoTextBinding.bind(row1);
                                    i = R.id.row2;
                                    View row2 = ViewBindings.findChildViewById(view, i);
                                    if (row2 != null) {
                                        ImageTwoTextBinding row2Binding = ImageTwoTextBinding.bind(row2);
                                        i = R.id.row3;
                                        View row3 = ViewBindings.findChildViewById(view, i);
                                        if (row3 != null) {
                                            ImageTwoTextBinding row3Binding = ImageTwoTextBinding.bind(row3);
                                            // progress is a plain ProgressBar in this layout,
                                            // unlike the LinearProgressIndicator used in
                                            // FragmentProgressBinding.
                                            i = R.id.progress;
                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                                            if (progressBar != null) {
                                                i = R.id.row4;
                                                View row4 = ViewBindings.findChildViewById(view, i);
                                                if (row4 != null) {
                                                    ImageTwoTextBinding row4Binding = ImageTwoTextBinding.bind(row4);
                                                    i = R.id.row5;
                                                    View row5 = ViewBindings.findChildViewById(view, i);
                                                    if (row5 != null) {
                                                        ImageTwoTextBinding row5Binding = ImageTwoTextBinding.bind(row5);
                                                        i = R.id.row6;
                                                        View row6 = ViewBindings.findChildViewById(view, i);
                                                        if (row6 != null) {
                                                            ImageTwoTextBinding row6Binding = ImageTwoTextBinding.bind(row6);
                                                            i = R.id.actionButton;
                                                            MaterialButton button = ViewBindings.findChildViewById(view, i);
                                                            if (button != null) {
                                                                i = R.id.scrollView;
                                                                // findChildViewById searches the root's descendants,
                                                                // not just its direct children. That is why
                                                                // scrollView, container and the views nested inside
                                                                // them can all be looked up from the same root.
                                                                ScrollView scrollView = ViewBindings.findChildViewById(view, i);
                                                                if (scrollView != null) {
                                                                    i = R.id.container;
                                                                    LinearLayout container = ViewBindings.findChildViewById(view, i);
                                                                    if (container != null) {
                                                                        i = R.id.row7;
                                                                        View row7 = ViewBindings.findChildViewById(view, i);
                                                                        if (row7 != null) {
                                                                            ImageTwoTextBinding row7Binding = ImageTwoTextBinding.bind(row7);
                                                                            i = R.id.row8;
                                                                            View row8 = ViewBindings.findChildViewById(view, i);
                                                                            if (row8 != null) {
                                                                                ImageTwoTextBinding row8Binding = ImageTwoTextBinding.bind(row8);
                                                                                i = R.id.row9;
                                                                                View row9 = ViewBindings.findChildViewById(view, i);
                                                                                if (row9 != null) {
                                                                                    ImageTwoTextBinding row9Binding = ImageTwoTextBinding.bind(row9);
                                                                                    i = R.id.row10;
                                                                                    View row10 = ViewBindings.findChildViewById(view, i);
                                                                                    if (row10 != null) {
                                                                                        ImageTwoTextBinding row10Binding = ImageTwoTextBinding.bind(row10);
                                                                                        i = R.id.row11;
                                                                                        View row11 = ViewBindings.findChildViewById(view, i);
                                                                                        if (row11 != null) {
                                                                                            ImageTwoTextBinding row11Binding = ImageTwoTextBinding.bind(row11);
                                                                                            i = R.id.toolbar;
                                                                                            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, i);
                                                                                            if (materialToolbar != null) {
                                                                                                // This line is reached only after all twenty-two
                                                                                                // lookups and fifteen nested binds succeeded. The
                                                                                                // root must be a WindowInsetsFrameLayout; otherwise
                                                                                                // the cast throws ClassCastException after the
                                                                                                // nested bindings have already been built.
                                                                                                return new ScreenBinding(
                                                                                                        (WindowInsetsFrameLayout) view,
                                                                                                        appBarLayout,
                                                                                                        headerBinding,
                                                                                                        subheaderBinding,
                                                                                                        bodyBinding,
                                                                                                        footerBinding,
                                                                                                        errorView,
                                                                                                        row1Binding,
                                                                                                        row2Binding,
                                                                                                        row3Binding,
                                                                                                        progressBar,
                                                                                                        row4Binding,
                                                                                                        row5Binding,
                                                                                                        row6Binding,
                                                                                                        button,
                                                                                                        scrollView,
                                                                                                        container,
                                                                                                        row7Binding,
                                                                                                        row8Binding,
                                                                                                        row9Binding,
                                                                                                        row10Binding,
                                                                                                        row11Binding,
                                                                                                        materialToolbar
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into its package:type/entry name. If only toolbar is missing,
        // for example, the message names toolbar, after every other lookup has succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, no LayoutParams are built from the root's layout attributes, and the
        // returned root stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // inflate is called with attachToRoot false so it returns the screen root, which bind
        // expects, rather than the parent. Any attaching happens afterwards through addView, which
        // requires viewGroup to be non-null when z is true.
        View inflate = layoutInflater.inflate(R.layout.screen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // Returns the WindowInsetsFrameLayout that bind cast and searched.
        return rootView;
    }
}

/*
 * Binds the detail_screen_5 layout, whose root is a WindowInsetsFrameLayout, to twelve typed child
 * references: app bar, toolbar, content area, two text lines, image, footer, button, list, empty
 * text, progress bar and error view. Callers either inflate a fresh tree or pass an existing one
 * to bind, and both paths end in bind. bind requires every one of the twelve ids to be present and
 * stops at the first one that is missing. When it returns, every public field is non-null, and the
 * references are not reassigned afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.EmptyViewRecyclerView;
import com.melrerex.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding5 implements ViewBinding {
    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final ConstraintLayout content;
    public final TextView emptyText;
    public final ErrorView errorView;
    public final LinearLayout footer;
    /**
     * Bound from the view with id detail_image.
     */
    public final ImageView image;
    /**
     * Typed as EmptyViewRecyclerView, so the view with id list must be that class or a subclass,
     * otherwise the cast in bind throws ClassCastException.
     */
    public final EmptyViewRecyclerView list;
    public final TextView line1;
    public final TextView line2;
    public final ProgressBar progress;
    /**
     * Kept private and exposed only through getRoot, which returns it as the concrete frame layout
     * rather than as a plain View.
     */
    private final WindowInsetsFrameLayout rootView;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order, so adding
     * a view means changing both this list and the constructor call in bind.
     */
    private DetailScreenBinding5(WindowInsetsFrameLayout rootView, MaterialButton button, AppBarLayout appBar, ConstraintLayout content, TextView line1, TextView line2, ImageView image, LinearLayout footer, ErrorView errorView, TextView emptyText, ProgressBar progress, EmptyViewRecyclerView list, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.appBar = appBar;
        this.content = content;
        this.line1 = line1;
        this.line2 = line2;
        this.image = image;
        this.footer = footer;
        this.errorView = errorView;
        this.emptyText = emptyText;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public WindowInsetsFrameLayout getRoot() {
        return this.rootView;
    }

    public static DetailScreenBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailScreenBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; attaching happens afterwards by hand, so bind always
        // receives the layout root. If attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.detail_screen_5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DetailScreenBinding5 bind(View rootView) {
        // Each step sets id before searching, so when a check fails, control falls out of every
        // nested if with id naming the missing view. For example, if the footer is absent, button
        // through detail_image succeed, id becomes R.id.footer, findChildViewById returns null,
        // and the thrown message ends with the footer's resource name.
        int id = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
            id = R.id.app_bar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.content;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.line1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.line2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.detail_image;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.footer;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout != null) {
                                    // This id is errorView in camelCase, unlike the snake_case ids
                                    // around it, and the R constant must match the layout spelling
                                    // exactly.
                                    id = R.id.errorView;
                                    ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
                                    if (errorView != null) {
                                        id = R.id.empty_text;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView3 != null) {
                                            id = R.id.progress;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (progressBar != null) {
                                                id = R.id.list;
                                                EmptyViewRecyclerView emptyViewRecyclerView = (EmptyViewRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (emptyViewRecyclerView != null) {
                                                    id = R.id.toolbar;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (materialToolbar != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The cast requires the layout root to be
                                                        // a WindowInsetsFrameLayout.
                                                        return new DetailScreenBinding5((WindowInsetsFrameLayout) rootView, materialButton, appBarLayout, constraintLayout, textView, textView2, imageView, linearLayout, errorView, textView3, progressBar, emptyViewRecyclerView, materialToolbar);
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
        // getResourceName returns the package:type/entry form, so the message reports a readable
        // id instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

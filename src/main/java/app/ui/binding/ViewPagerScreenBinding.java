/*
 * Binds the view_pager_screen layout, rooted at a WindowInsetsFrameLayout, into twelve typed child
 * fields. These are an app bar, toolbar, error view, TextView, EditText, progress bar, ViewPager2,
 * FrameLayout content area, button toggle group and three Material buttons. bind looks up the
 * twelve IDs in a fixed order and, when all are present, casts the root and calls the constructor.
 * Unlike ScreenBinding, no nested bindings are created. The inflate overloads inflate the layout
 * and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melrerex.ui.base.WindowInsetsFrameLayout;
import com.melrerex.ui.view.ErrorView;

import com.melrerex.androidapp.R;

public final class ViewPagerScreenBinding implements ViewBinding {
    @NonNull
    private final WindowInsetsFrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton mainButton;

    @NonNull
    public final FrameLayout mainContent;

    @NonNull
    public final MaterialButton previousButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final ErrorView errorView;

    /**
     * textField is an EditText here, whereas the textField in IconLabelBinding is a TextView. Each
     * binding casts the lookup result to the type it declares for its own layout.
     */
    @NonNull
    public final EditText textField;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView eventDetail;

    /**
     * The parameter order follows bind's lookup order rather than the field declarations. textView
     * becomes eventDetail, materialButton becomes mainButton, materialButton2 becomes
     * previousButton, and materialButton3 becomes nextButton. The three MaterialButton parameters
     * are told apart only by position.
     */
    private ViewPagerScreenBinding(
            @NonNull WindowInsetsFrameLayout windowInsetsFrameLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ErrorView errorView,
            @NonNull TextView textView,
            @NonNull EditText editText,
            @NonNull ProgressBar progressBar,
            @NonNull ViewPager2 viewPager2,
            @NonNull MaterialButton materialButton,
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButtonToggleGroup materialButtonToggleGroup,
            @NonNull MaterialButton materialButton2,
            @NonNull MaterialButton materialButton3,
            @NonNull MaterialToolbar materialToolbar
    ) {
        this.rootView = windowInsetsFrameLayout;
        this.appBar = appBarLayout;
        this.errorView = errorView;
        this.eventDetail = textView;
        this.textField = editText;
        this.progress = progressBar;
        this.viewPager = viewPager2;
        this.mainButton = materialButton;
        this.mainContent = frameLayout;
        this.toggleGroup = materialButtonToggleGroup;
        this.previousButton = materialButton2;
        this.nextButton = materialButton3;
        this.toolbar = materialToolbar;
    }

    @NonNull
    public static ViewPagerScreenBinding bind(@NonNull View view) {
        // i is set before each lookup, so the exception names the first missing child. For
        // example, if toggleGroup is absent after the first eight IDs were found, i equals
        // R.id.toggleGroup at the throw.
        int i;
        i = R.id.appBar;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(view, i);
            if (errorView != null) {
                i = R.id.eventDetail;
                // The local names here and below (eventDetails, searchEditText,
                // appCompatImageButton, calendarNav, btnPreviousMonth, btnNextMonth) differ from
                // the field names. The constructor call maps each one to its field by position.
                TextView eventDetails = ViewBindings.findChildViewById(view, i);
                if (eventDetails != null) {
                    i = R.id.textField;
                    EditText searchEditText = ViewBindings.findChildViewById(view, i);
                    if (searchEditText != null) {
                        i = R.id.progress;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.viewPager;
                            // The found view is cast to ViewPager2 on assignment. A different
                            // class under this ID fails with ClassCastException rather than
                            // reaching the null check.
                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, i);
                            if (viewPager2 != null) {
                                i = R.id.mainButton;
                                MaterialButton appCompatImageButton = ViewBindings.findChildViewById(view, i);
                                if (appCompatImageButton != null) {
                                    i = R.id.mainContent;
                                    FrameLayout mainContent = ViewBindings.findChildViewById(view, i);
                                    if (mainContent != null) {
                                        i = R.id.toggleGroup;
                                        MaterialButtonToggleGroup calendarNav = ViewBindings.findChildViewById(view, i);
                                        if (calendarNav != null) {
                                            i = R.id.previousButton;
                                            MaterialButton btnPreviousMonth = ViewBindings.findChildViewById(view, i);
                                            if (btnPreviousMonth != null) {
                                                i = R.id.nextButton;
                                                MaterialButton btnNextMonth = ViewBindings.findChildViewById(view, i);
                                                if (btnNextMonth != null) {
                                                    i = R.id.toolbar;
                                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, i);
                                                    if (toolbar != null) {
                                                        // This line is reached only when all twelve lookups
                                                        // succeeded. The root must be a
                                                        // WindowInsetsFrameLayout, or this cast throws
                                                        // ClassCastException.
                                                        return new ViewPagerScreenBinding(
                                                                (WindowInsetsFrameLayout) view,
                                                                appBarLayout,
                                                                errorView,
                                                                eventDetails,
                                                                searchEditText,
                                                                progressBar,
                                                                viewPager2,
                                                                appCompatImageButton,
                                                                mainContent,
                                                                calendarNav,
                                                                btnPreviousMonth,
                                                                btnNextMonth,
                                                                toolbar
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
        // getResourceName converts the failing ID in i into its package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPagerScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false for attachToRoot returns the inflated root rather than the parent, which
        // is what bind needs. When z is true, the root is added afterwards, and viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.view_pager_screen, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public WindowInsetsFrameLayout getRoot() {
        // Returns the root that bind cast and searched for the twelve children.
        return rootView;
    }
}

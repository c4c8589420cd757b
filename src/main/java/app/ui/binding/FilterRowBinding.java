/*
 * Binds the filter_row layout: a ConstraintLayout holding a text view and a FilterSelectionView.
 * bind finds both children, in that order, and throws on the first one missing. The inflate
 * methods create the layout and go through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;

import com.melrerex.androidapp.R;

public final class FilterRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * A custom view class found under filter_selection. The cast in bind fails with
     * ClassCastException if the layout declares a different class there.
     */
    @NonNull
    public final FilterSelectionView filterSelection;

    /**
     * Despite its field name, this view is found under the ID subtitle_text.
     */
    @NonNull
    public final TextView titleView;

    private FilterRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull FilterSelectionView filterSelectionView) {
        this.root = constraintLayout;
        this.titleView = textView;
        this.filterSelection = filterSelectionView;
    }

    @NonNull
    public static FilterRowBinding bind(@NonNull View view) {
        // i starts at subtitle_text, so a missing text view is reported under that resource name.
        int i = R.id.subtitle_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.filter_selection;
            FilterSelectionView filterSelectionView = (FilterSelectionView) ViewBindings.findChildViewById(view, i);
            if (filterSelectionView != null) {
                // Reached only when both lookups succeeded. The root must be a ConstraintLayout or
                // the cast throws.
                return new FilterRowBinding((ConstraintLayout) view, textView, filterSelectionView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilterRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static FilterRowBinding inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here. The view is added to it below only when z
        // is true.
        View inflate = layoutInflater.inflate(R.layout.filter_row, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}

/*
 * Binds the filter panel layout, a LinearLayout holding a ChipGroup, a label TextView and a
 * FilterSelectionView, to public final fields. inflate creates the tree and forwards it to bind.
 * bind resolves the three ids in order and only then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;
import com.melrerex.ui.dashboard.search.filters.FilterSelectionView;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class FilterPanelBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final TextView filterLabel;

    @NonNull
    public final FilterSelectionView filterSelectionView;

    private FilterPanelBinding(@NonNull LinearLayout linearLayout, @NonNull ChipGroup chipGroup, @NonNull TextView textView, @NonNull FilterSelectionView filterSelectionView) {
        this.rootView = linearLayout;
        this.chipGroup = chipGroup;
        this.filterLabel = textView;
        this.filterSelectionView = filterSelectionView;
    }

    /**
     * i tracks the id currently being tried. Example: chipGroup is found, then i becomes
     * R.id.filterLabel. If that lookup yields null, filterSelectionView is never looked up, and
     * the throw below reports filterLabel.
     */
    public static FilterPanelBinding bind(View view) {
        int i = R.id.chipGroup;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, i);
        if (chipGroup != null) {
            i = R.id.filterLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.filterSelectionView;
                // The cast requires the view with id filterSelectionView to be that exact type or
                // a subclass. Otherwise ClassCastException is thrown.
                FilterSelectionView filterSelectionView = (FilterSelectionView) ViewBindings.findChildViewById(view, i);
                if (filterSelectionView != null) {
                    // The root is cast to LinearLayout as the final step, so a root of another
                    // type fails only after all three children were found.
                    return new FilterPanelBinding((LinearLayout) view, chipGroup, textView, filterSelectionView);
                }
            }
        }
        // Builds the message from the resource name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false makes inflate return the new LinearLayout instead of the parent,
        // which is what bind must receive.
        View inflate = layoutInflater.inflate(R.layout.filter_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

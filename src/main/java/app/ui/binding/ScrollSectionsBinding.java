/*
 * Binds the scroll_sections layout, whose FrameLayout root holds a scroll view, a header text, two
 * LinearLayouts and two included sections. Each included section is wrapped in its own
 * SwitchRowBinding. inflate builds the tree and calls bind, which finds the children by id in a
 * fixed order and throws a NullPointerException naming the first absent id. Each section is bound
 * as soon as it is found, so a failure inside a section surfaces before later ids are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrerex.androidapp.R;

public final class ScrollSectionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout firstList;

    /**
     * A nested binding rather than a view, built by SwitchRowBinding.bind from the view found
     * under R.id.firstSection.
     */
    @NonNull
    public final SwitchRowBinding firstSection;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout secondList;

    @NonNull
    public final SwitchRowBinding secondSection;

    @NonNull
    private final FrameLayout rootView;

    /**
     * The two SwitchRowBinding parameters and the two LinearLayout parameters each share a type,
     * so swapping a pair compiles but mislabels the sections.
     */
    private ScrollSectionsBinding(
        @NonNull FrameLayout rootView,
        @NonNull SwitchRowBinding firstSection,
        @NonNull TextView headerText,
        @NonNull LinearLayout firstList,
        @NonNull SwitchRowBinding secondSection,
        @NonNull ScrollView scrollView,
        @NonNull LinearLayout secondList
    ) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.headerText = headerText;
        this.firstList = firstList;
        this.secondSection = secondSection;
        this.scrollView = scrollView;
        this.secondList = secondList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * id records each lookup so a break names the failure. Example: if firstSection and headerText
     * are found but firstList is null, id equals R.id.firstList. The nested section bindings make
     * two extra steps that do not update id.
     */
    @NonNull
    public static ScrollSectionsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        do {
            id = R.id.firstSection;
            View firstSectionView = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionView == null) {
                break;
            }
            // Runs before headerText is looked up, so any exception from SwitchRowBinding.bind
            // propagates out directly instead of reaching the missing-view message below.
            SwitchRowBinding firstSection = SwitchRowBinding.bind(firstSectionView);
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break;
            }
            id = R.id.firstList;
            LinearLayout firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break;
            }
            id = R.id.secondSection;
            View secondSectionView = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionView == null) {
                break;
            }
            // Like the first section, bound at once; a failure inside it stops bind before
            // scrollView and secondList are checked.
            SwitchRowBinding secondSection = SwitchRowBinding.bind(secondSectionView);
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break;
            }
            id = R.id.secondList;
            LinearLayout secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break;
            }
            // The FrameLayout cast runs only after every lookup and both nested binds succeed.
            return new ScrollSectionsBinding(
                (FrameLayout) rootView,
                firstSection,
                headerText,
                firstList,
                secondSection,
                scrollView,
                secondList
            );
        } while (false);
        // Only ids from this class's own lookups reach here; failures inside nested binds never
        // do.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollSectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollSectionsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true, parent must be non-null or the addView below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.scroll_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the label row layout, a LinearLayout, to two TextView fields. bind requires labelText. The
 * constructor adds label, which falls back to labelText when the layout has no view with id label.
 * inflate builds the tree and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBindings;

public final class LabelRowBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    /**
     * Never null. It holds the child with id label if one exists, otherwise the same object as
     * labelText, so both fields may refer to one TextView.
     */
    @NonNull
    public final android.widget.TextView label;

    private LabelRowBinding2(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.labelText = textView;
        TextView foundLabel = androidx.viewbinding.ViewBindings.findChildViewById(linearLayout, R.id.label);
        // The fallback keeps the @NonNull contract without making label a required id. Unlike
        // labelText, its absence throws nothing.
        this.label = foundLabel != null ? foundLabel : textView;
    }

    @NonNull
    public static LabelRowBinding2 bind(@NonNull View view) {
        // labelText is the only id whose absence makes bind throw. The exception names its full
        // resource name.
        int i = R.id.labelText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new LabelRowBinding2((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LabelRowBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LabelRowBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the new row rather than viewGroup, so bind casts the right
        // view.
        View inflate = layoutInflater.inflate(R.layout.label_row, viewGroup, false);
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

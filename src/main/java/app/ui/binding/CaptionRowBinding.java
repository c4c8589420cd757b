/*
 * Wraps the caption_row layout, a LinearLayout whose one required child is the TextView with id
 * value_text, exposed as label. inflate creates the view detached and attaches it only on request,
 * then bind checks that child and wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class CaptionRowBinding implements ViewBinding {
    public final TextView label;
    private final LinearLayout root;

    private CaptionRowBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.label = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static CaptionRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If z is true, the inflated row is added to viewGroup afterwards, so viewGroup must not be
     * null in that case.
     */
    public static CaptionRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.caption_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CaptionRowBinding bind(View view) {
        int i = R.id.value_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new CaptionRowBinding((LinearLayout) view, textView);
        }
        // This is reached only when value_text is absent. The message carries that id's resource
        // name, obtained from the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

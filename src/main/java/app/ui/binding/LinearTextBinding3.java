/*
 * Binds a LinearLayout root with one required text child, exposed as labelText. bind fails with an
 * exception naming the id when the child is missing. inflate and inflateInto inflate linear_text
 * unattached, optionally add it to the parent, and pass it through bind.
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

public final class LinearTextBinding3 implements ViewBinding {
    private final LinearLayout root;

    public final TextView labelText;

    private LinearTextBinding3(LinearLayout root, TextView labelText) {
        this.root = root;
        this.labelText = labelText;
    }

    public static LinearTextBinding3 bind(View view) {
        // The child is found under R.id.messageText even though the field is labelText, so the
        // layout must carry that id.
        int did = R.id.messageText;
        TextView labelText = ((TextView) ViewBindings.findChildViewById(view, did));
        if (labelText != null)
            return new LinearTextBinding3((LinearLayout) view, labelText);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static LinearTextBinding3 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static LinearTextBinding3 inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflation, so parent must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.linear_text, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}

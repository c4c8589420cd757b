/*
 * Binds the frame_text layout, a FrameLayout root with one required TextView under R.id.textView,
 * and exposes that text view and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class FrameTextBinding2 implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView textView;

    public static FrameTextBinding2 bind(View view) {
        // With only one child, bind checks it up front and throws at once instead of nesting. The
        // message holds the full resource name of R.id.textView.
        int viewId = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast runs only after the text view is found, so a missing child is reported
        // before a wrong root type.
        return new FrameTextBinding2((FrameLayout) view, textView);
    }

    public static FrameTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameTextBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.frame_text, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private FrameTextBinding2(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}

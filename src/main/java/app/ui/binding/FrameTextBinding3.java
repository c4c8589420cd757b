/*
 * Binds a FrameLayout root with one required messageText child. bind looks up the child and throws
 * an exception naming R.id.messageText if it is absent; otherwise it casts the root. inflate and
 * inflateInto inflate frame_text unattached, optionally add it to the parent, and hand it to bind.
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

public final class FrameTextBinding3 implements ViewBinding {
    private final FrameLayout root;

    public final TextView messageText;

    private FrameTextBinding3(FrameLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    public static FrameTextBinding3 bind(View view) {
        int did = R.id.messageText;
        TextView messageText = ((TextView) ViewBindings.findChildViewById(view, did));
        if (messageText != null)
            return new FrameTextBinding3((FrameLayout) view, messageText);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(did)));
    }

    public static FrameTextBinding3 inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    public static FrameTextBinding3 inflateInto(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the inflater its layout params; because addView is called on it when
        // attachToParent is true, it must then be non-null.
        View view = layoutInflater.inflate(R.layout.frame_text, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}

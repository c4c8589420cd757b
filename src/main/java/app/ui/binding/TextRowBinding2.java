/*
 * Binds the text_row layout: a RelativeLayout root with one TextView child. bind finds that child
 * or throws a NullPointerException naming its ID. The inflate methods create the layout and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class TextRowBinding2 implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView textView;

    private TextRowBinding2(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.root = relativeLayout;
        this.textView = textView;
    }

    @NonNull
    public static TextRowBinding2 bind(@NonNull View view) {
        // Only one lookup is made here; if it fails, the exception names text_view.
        int i = R.id.text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new TextRowBinding2((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TextRowBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static TextRowBinding2 inflateAttached(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params; the view is returned unattached unless z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.text_row, viewGroup, false);
        // With z true, viewGroup must be non-null, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}

/*
 * Inflates or wraps two_text_row and holds its LinearLayout root plus two TextView children. Both
 * inflate overloads end in bind. bind looks the children up in order and throws a
 * NullPointerException naming the first one absent, so both fields are non-null on a constructed
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/** View binding for the {@code R.layout.two_text_row} layout. */
public final class TwoTextRowBinding3 implements ViewBinding {
    private final LinearLayout root;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Both text parameters are TextView. The order must match bind's call, because a swap compiles
     * but exchanges the fields.
     */
    private TwoTextRowBinding3(@NonNull LinearLayout root, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoTextRowBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextRowBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.two_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextRowBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view with id startText is stored as firstText.
            id = R.id.startText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // The view with id endText is stored as secondText. It is only looked up if startText
            // was found.
            id = R.id.endText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a LinearLayout.
            return new TwoTextRowBinding3((LinearLayout) rootView, firstText, secondText);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

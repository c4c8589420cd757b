/*
 * Wraps the list layout, whose root is itself a RecyclerView, so there are no child lookups. bind
 * casts the root, and the same object serves as both recyclerView and getRoot(). The inflate
 * overloads inflate the layout and pass the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ListBinding(@NonNull RecyclerView recyclerView) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView. A non-null root
        // that is not a RecyclerView fails the cast with ClassCastException.
        if (view != null) {
            return new ListBinding((RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}

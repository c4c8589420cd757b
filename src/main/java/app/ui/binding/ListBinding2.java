/*
 * Binds R.layout.list, whose entire tree is a single RecyclerView, so bind looks up no children
 * and only casts the root. The same RecyclerView is stored twice, as root and as list, giving
 * callers a named field next to getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;

public final class ListBinding2 implements ViewBinding {
  private final RecyclerView root;

  public final RecyclerView list;

  private ListBinding2(@NonNull final RecyclerView root, @NonNull final RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull final LayoutInflater inflater) {
    return ListBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ListBinding2.bind(root);
  }

  @NonNull
  public static ListBinding2 bind(@NonNull final View rootView) {
    // This check gives a NullPointerException naming rootView; without it the cast would let null
    // through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    final RecyclerView list = (RecyclerView) rootView;
    // root and list are the same object, so any change made through one field is seen through the
    // other.
    return new ListBinding2(list, list);
  }
}

/*
 * Wraps the single_linear layout, whose root is a LinearLayout with no child fields. Both inflate
 * overloads pass the inflated root to bind, which only checks for null and casts.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import com.melrerex.androidapp.R;

public final class SingleLinearBinding implements ViewBinding {
  private final android.widget.LinearLayout rootView;

  private SingleLinearBinding(android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SingleLinearBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SingleLinearBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the next step attaches it only when asked.
    android.view.View root = inflater.inflate(R.layout.single_linear, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SingleLinearBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // With no child lookups, this null check is the only thing bind verifies.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new SingleLinearBinding((android.widget.LinearLayout) rootView);
  }
}

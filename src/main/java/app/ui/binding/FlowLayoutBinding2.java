/*
 * Wraps a layout whose whole tree is a single FlowLayout from the nex3z library, so there are no
 * children to look up and binding only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;

import com.melrerex.androidapp.R;

public final class FlowLayoutBinding2 implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  private FlowLayoutBinding2(@NonNull FlowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated FlowLayout, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.flow_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding2 bind(@NonNull View rootView) {
    // With no children to find, this check and the cast below are all the validation done. A
    // non-null root of another class passes here and fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlowLayoutBinding2((FlowLayout) rootView);
  }
}

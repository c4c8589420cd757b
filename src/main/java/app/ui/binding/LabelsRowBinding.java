/*
 * Binds the labels_row layout, a LinearLayout holding three TextViews found by the ids
 * first_label, second_label and third_label. bind checks them in that order and returns a binding
 * only when all three exist. Otherwise it throws a NullPointerException naming the first absent
 * id. The inflate overloads create the view tree and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerex.androidapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  private LabelsRowBinding(@NonNull final LinearLayout root, @NonNull final TextView first,
      @NonNull final TextView second, @NonNull final TextView third) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelsRowBinding bind(@NonNull final View rootView) {
    // i keeps the id being searched for. If first_label and second_label are found but third_label
    // is not, i is third_label and that name appears in the exception.
    int i;
    i = R.id.first_label;
    final TextView first = ViewBindings.findChildViewById(rootView, i);
    if (first != null) {
      i = R.id.second_label;
      final TextView second = ViewBindings.findChildViewById(rootView, i);
      if (second != null) {
        i = R.id.third_label;
        final TextView third = ViewBindings.findChildViewById(rootView, i);
        if (third != null) {
          // The cast requires the view passed to bind to be a LinearLayout.
          return new LabelsRowBinding((LinearLayout) rootView, first, second, third);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LabelsRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelsRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the view itself. parent only lends layout parameters, and the
    // view is added to it afterwards when attachToParent is true.
    final View root = inflater.inflate(R.layout.labels_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

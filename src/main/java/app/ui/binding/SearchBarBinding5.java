/*
 * Binds the res_search_bar layout. One of the inflate methods, or inflateAttached, builds the tree
 * and hands its root to bind, which resolves six required children by id and stores them with the
 * ConstraintLayout root. Lookups run in field order and stop at the first missing id, which is
 * reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding5 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Most fields drop the search prefix their ids carry, so frame is R.id.searchFrame; clearButton
   * and queryEditText keep their id names.
   */
  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  private SearchBarBinding5(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView clearButton, @NonNull ImageView rightIcon, @NonNull EditText queryEditText,
      @NonNull View divider, @NonNull TextView label) {
    this.root = rootView;
    this.frame = frame;
    this.clearButton = clearButton;
    this.rightIcon = rightIcon;
    this.queryEditText = queryEditText;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The name TextFilterDialog inflates through; same as inflate. */
  public static SearchBarBinding5 inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A missing child in res_search_bar surfaces here as the NullPointerException thrown by bind.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static SearchBarBinding5 bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed; if searchDivider is absent, the message
    // names it and searchLabel is never searched for.
    missingId: {
      id = R.id.searchFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.queryEditText;
      EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      // Typed as plain View, so this lookup accepts whatever view class carries searchDivider,
      // while the typed lookups above throw ClassCastException on a mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SearchBarBinding5((ConstraintLayout) rootView, frame, clearButton, rightIcon,
          queryEditText, divider, label);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchBarBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; addView then attaches it when the
    // caller asks.
    View root = inflater.inflate(R.layout.res_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the list_screen_3 layout, whose RelativeLayout root holds a single ListView looked up
 * under the list id. bind fails with a NullPointerException naming that id if the child is absent;
 * the inflate methods build the tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding5 implements ViewBinding {
  private final RelativeLayout root;

  public final ListView list;

  private ListScreenBinding5(RelativeLayout root, ListView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ListScreenBinding5 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      ListView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ListScreenBinding5((RelativeLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListScreenBinding5 inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ListScreenBinding5 inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.list_screen_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

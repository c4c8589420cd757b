/*
 * Binds the group_list layout by inflating its views directly into a given parent, so the
 * binding's root is that parent rather than a view of its own. bind resolves title, group,
 * subtitle and list by id and stops at the first one it cannot find. The constructor then resolves
 * selectedRecyclerView and emptyGroup itself. An instance is therefore returned only when all six
 * views exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class GroupListBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final Group group;

   @NonNull
   public final RecyclerView list;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   @NonNull
   public final androidx.recyclerview.widget.RecyclerView selectedRecyclerView;

   @NonNull
   public final androidx.constraintlayout.widget.Group emptyGroup;

   private GroupListBinding(@NonNull View rootView, @NonNull TextView title, @NonNull Group group,
       @NonNull TextView subtitle, @NonNull RecyclerView list) {
      this.rootView = rootView;
      this.title = title;
      this.group = group;
      this.subtitle = subtitle;
      this.list = list;
       // Runs after bind's checks have passed; a missing view throws NullPointerException whose
       // message carries the literal field name, not a name from getResourceName.
       this.selectedRecyclerView = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.selectedRecyclerView),
               "Missing required view with ID: selectedRecyclerView");
       this.emptyGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.emptyGroup),
               "Missing required view with ID: emptyGroup");
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static GroupListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // The parent is required, since the layout's views are added straight into it.
      if (parent == null) {
        throw new NullPointerException("parent");
      }

      // The two-argument inflate attaches the layout's views to parent and returns parent, so bind
      // below receives the parent and searches the views just added.
      inflater.inflate(R.layout.group_list, parent);
      return GroupListBinding.bind(parent);
   }

   @NonNull
   public static GroupListBinding bind(@NonNull View rootView) {
      // On the first missing view, break out with its id.
      int id;
      missingId: {
        // title is found under R.id.groupTitle, and subtitle below under R.id.groupSubtitle.
        id = R.id.groupTitle;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.group;
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
          break missingId;
        }

        id = R.id.groupSubtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
          break missingId;
        }

        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
          break missingId;
        }

        // rootView is stored without a cast, so any View type is accepted as the root.
        return new GroupListBinding(rootView, title, group, subtitle, list);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the toolbar_screen layout under a WindowInsetsFrameLayout root: an app bar with a
 * MaterialToolbar, title and subtitle texts, a LinearLayout content area, four labels and a footer
 * text. bind looks up all ten children in a fixed order and builds the binding only when every one
 * is found. The first absent id is reported by resource name in a NullPointerException. Both
 * inflate methods create the tree and hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrerex.ui.base.WindowInsetsFrameLayout;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding3 implements ViewBinding {
  private final WindowInsetsFrameLayout root;

  public final AppBarLayout appBar;

  /**
   * Found under the content id, the same id that ErrorRefreshBinding maps to a FrameLayout; here
   * it is assigned to a LinearLayout, so a view of another type fails with ClassCastException in
   * bind.
   */
  public final LinearLayout content;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final MaterialToolbar toolbar;

  public final TextView footerText;

  public final TextView subtitle;

  public final TextView title;

  /**
   * The parameter order puts subtitle and title first, matching the lookup order in bind rather
   * than the field declaration order.
   */
  private ToolbarScreenBinding3(WindowInsetsFrameLayout root, TextView subtitle,
      TextView title, AppBarLayout appBar, LinearLayout content,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel, MaterialToolbar toolbar,
      TextView footerText) {
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
    this.appBar = appBar;
    this.content = content;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  public WindowInsetsFrameLayout getRoot() {
    return root;
  }

  public static ToolbarScreenBinding3 bind(View rootView) {
    int id;
    // Subtitle and title are checked before the app bar and toolbar, so with several views missing
    // the earliest in this list is named; for example, a layout lacking both the title and the
    // footer reports the title.
    missingId: {
      id = R.id.screenSubtitle;
      TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView fourthLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; several of them are TextViews, so a swapped
      // pair still compiles and binds each field to the other view.
      return new ToolbarScreenBinding3((WindowInsetsFrameLayout) rootView, subtitle, title, appBar,
          content, firstLabel, secondLabel, thirdLabel, fourthLabel, toolbar, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ToolbarScreenBinding3 inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static ToolbarScreenBinding3 inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachment is the addView call below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.toolbar_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

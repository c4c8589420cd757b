/*
 * Wraps the error_state layout, whose root is an app-specific frame layout, in typed fields. The
 * fields cover an error view, a progress bar, a refresh container, a horizontally scrolling row of
 * texts, an action area and a ConstraintLayout group. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each required child by id in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws at the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class ErrorStateBinding implements ViewBinding {
  public final android.widget.LinearLayout actionLayout;

  public final com.melrerex.ui.view.ErrorView errorView;

  public final android.view.View dividerView;

  public final android.widget.TextView fifthText;

  public final android.widget.TextView firstText;

  /**
   * A ConstraintLayout Group is a helper that changes the visibility of the views it references
   * together. It is looked up here by id like any other child.
   */
  public final androidx.constraintlayout.widget.Group group;

  public final android.widget.TextView fourthText;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView sixthText;

  public final androidx.constraintlayout.widget.ConstraintLayout scrollContent;

  /**
   * The refresh layout is found by id like any other child, so bind does not depend on which views
   * it contains.
   */
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout scrollRefreshLayout;

  public final android.widget.HorizontalScrollView scrollView;

  public final android.widget.TextView secondText;

  public final android.widget.TextView thirdText;

  /**
   * getRoot returns this concrete frame layout type, so callers need no cast to reach its own
   * methods.
   */
  private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

  /**
   * The parameter order differs from the lookup order in bind, where group comes first. The
   * constructor call at the end of bind passes its arguments by position and must stay in step
   * with this list.
   */
  private ErrorStateBinding(com.melrerex.ui.base.WindowInsetsFrameLayout rootView,
      android.widget.LinearLayout actionLayout, com.melrerex.ui.view.ErrorView errorView,
      android.view.View dividerView, android.widget.TextView fifthText,
      android.widget.TextView firstText, androidx.constraintlayout.widget.Group group,
      android.widget.TextView fourthText,
      android.widget.ProgressBar progressBar, android.widget.TextView sixthText,
      androidx.constraintlayout.widget.ConstraintLayout scrollContent,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout scrollRefreshLayout,
      android.widget.HorizontalScrollView scrollView, android.widget.TextView secondText,
      android.widget.TextView thirdText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.errorView = errorView;
    this.dividerView = dividerView;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.group = group;
    this.fourthText = fourthText;
    this.progressBar = progressBar;
    this.sixthText = sixthText;
    this.scrollContent = scrollContent;
    this.scrollRefreshLayout = scrollRefreshLayout;
    this.scrollView = scrollView;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @androidx.annotation.NonNull
  @Override
  public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ErrorStateBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ErrorStateBinding inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attaching, if asked for, happens in the next step.
    android.view.View root = inflater.inflate(R.layout.error_state, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ErrorStateBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first absent id, so views after a missing
      // one are never looked up.
      id = R.id.group;
      // findChildViewById searches below rootView, not rootView itself, so the root frame is never
      // matched here.
      androidx.constraintlayout.widget.Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The generic lookup casts on assignment. A view under this id that is not an ErrorView
      // throws ClassCastException instead of the missing-view error.
      com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.firstText;
      android.widget.TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      android.widget.HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      androidx.constraintlayout.widget.ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.secondText;
      android.widget.TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      android.widget.TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      android.widget.LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.scrollRefreshLayout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout scrollRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fourthText;
      android.widget.TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      android.widget.TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      android.widget.TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      android.view.View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast needs the layout root to be the app's frame layout class. The arguments follow
      // the constructor's parameter order.
      return new ErrorStateBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView, actionLayout, errorView, dividerView, fifthText, firstText, group, fourthText, progressBar, sixthText, scrollContent, scrollRefreshLayout, scrollView, secondText, thirdText);
    }
    // For example, if every view up to progressBar is found but actionLayout is not, id still
    // holds actionLayout's id and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

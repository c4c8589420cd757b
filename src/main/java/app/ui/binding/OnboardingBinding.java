/*
 * Gives typed access to the views of the onboarding layout. inflate builds the tree without
 * letting the inflater attach it, adds it to the parent afterwards only when asked, and passes the
 * root to bind. bind looks up seven required children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Only when all are found does it build the
 * binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

public final class OnboardingBinding implements ViewBinding {
  private final android.widget.RelativeLayout rootView;

  /**
   * A RelativeLayout like the root but a separate view: findChildViewById never matches the root
   * itself, so the layout needs a distinct descendant with this ID.
   */
  public final android.widget.RelativeLayout container;

  /**
   * Bound to R.id.onboardingIcon, not to an ID named icon, so a missing-view message for this
   * field names onboardingIcon.
   */
  public final android.widget.ImageView icon;

  public final com.google.android.material.button.MaterialButton nextButton;

  public final com.melrerex.ui.view.PageIndicatorView pageIndicator;

  public final com.google.android.material.button.MaterialButton skipButton;

  /**
   * Bound to R.id.onboardingTitle, so as with icon the field name and the resource name in an
   * error message differ.
   */
  public final android.widget.TextView title;

  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private OnboardingBinding(android.widget.RelativeLayout rootView,
      android.widget.RelativeLayout container, android.widget.ImageView icon,
      com.google.android.material.button.MaterialButton nextButton,
      com.melrerex.ui.view.PageIndicatorView pageIndicator,
      com.google.android.material.button.MaterialButton skipButton,
      android.widget.TextView title,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.skipButton = skipButton;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static OnboardingBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root,
    // which bind needs, while still using the parent for layout parameters.
    android.view.View root = inflater.inflate(R.layout.onboarding, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingBinding bind(android.view.View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.container;
      android.widget.RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.onboardingIcon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.nextButton;
      com.google.android.material.button.MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.pageIndicator;
      com.melrerex.ui.view.PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.skipButton;
      com.google.android.material.button.MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.onboardingTitle;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all seven lookups
      // have passed.
      return new OnboardingBinding((android.widget.RelativeLayout) rootView, container, icon,
          nextButton, pageIndicator, skipButton, title, viewPager);
    }
    // id still holds the ID of the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

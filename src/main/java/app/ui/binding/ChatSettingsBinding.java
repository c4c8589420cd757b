/*
 * Holds typed references to the views of the chat_settings layout so callers can reach each child
 * without their own lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up every required child by resource ID in a fixed order and fails
 * with a NullPointerException naming the first one it cannot find. Only when all 23 lookups
 * succeed does bind cast the root and pass everything to the private constructor, so every
 * instance has all its fields set.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the constructor is
 * private, so instances come only from bind.
 */
public final class ChatSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * that view itself must be a WindowInsetsFrameLayout.
   */
  private final com.melrerex.ui.base.WindowInsetsFrameLayout rootView;

  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  public final android.widget.TextView description;

  public final android.view.View divider;

  public final android.widget.FrameLayout contentContainer;

  public final com.melrerex.ui.view.ErrorView errorView;

  /**
   * One of seven ChatWorkHoursView fields, one per weekday name; each is looked up separately in
   * bind, so a layout lacking any single day fails binding as a whole.
   */
  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView fridayHours;

  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView mondayHours;

  public final android.view.View separator;

  public final android.widget.TextView label;

  /**
   * Like every public field here it is final and assigned once, so a changed view tree needs a
   * fresh bind call rather than an update of this object.
   */
  public final androidx.appcompat.widget.SwitchCompat enabledSwitch;

  public final android.widget.TextView noteText;

  public final android.view.View spacer;

  public final android.widget.ProgressBar progressBar;

  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView saturdayHours;

  public final android.widget.ScrollView scrollView;

  public final androidx.constraintlayout.widget.ConstraintLayout scrollContent;

  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView sundayHours;

  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView thursdayHours;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView tuesdayHours;

  public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView wednesdayHours;

  public final android.widget.TextView headerText;

  public final android.widget.TextView titleText;

  /**
   * Takes the root first, then the children in the same order bind passes them; several parameters
   * share a type (TextView, View, ChatWorkHoursView), so swapping two arguments would still
   * compile but wire the wrong views.
   */
  private ChatSettingsBinding(com.melrerex.ui.base.WindowInsetsFrameLayout rootView,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.TextView description, android.view.View divider,
      android.widget.FrameLayout contentContainer,
      com.melrerex.ui.view.ErrorView errorView,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView fridayHours,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView mondayHours,
      android.view.View separator, android.widget.TextView label,
      androidx.appcompat.widget.SwitchCompat enabledSwitch,
      android.widget.TextView noteText, android.view.View spacer,
      android.widget.ProgressBar progressBar,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView saturdayHours,
      android.widget.ScrollView scrollView,
      androidx.constraintlayout.widget.ConstraintLayout scrollContent,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView sundayHours,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView thursdayHours,
      com.google.android.material.appbar.MaterialToolbar toolbar,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView tuesdayHours,
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView wednesdayHours,
      android.widget.TextView headerText, android.widget.TextView titleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.description = description;
    this.divider = divider;
    this.contentContainer = contentContainer;
    this.errorView = errorView;
    this.fridayHours = fridayHours;
    this.mondayHours = mondayHours;
    this.separator = separator;
    this.label = label;
    this.enabledSwitch = enabledSwitch;
    this.noteText = noteText;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.saturdayHours = saturdayHours;
    this.scrollView = scrollView;
    this.scrollContent = scrollContent;
    this.sundayHours = sundayHours;
    this.thursdayHours = thursdayHours;
    this.toolbar = toolbar;
    this.tuesdayHours = tuesdayHours;
    this.wednesdayHours = wednesdayHours;
    this.headerText = headerText;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to the concrete root class, so callers can use its methods
   * without a cast.
   */
  @Override
  public com.melrerex.ui.base.WindowInsetsFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent the inflater has no parent to take layout parameters
   * from, and nothing is added anywhere.
   */
  public static ChatSettingsBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly
   * and a null parent throws a NullPointerException there.
   */
  public static ChatSettingsBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // own root, which bind needs, while still using the parent for layout parameters.
    android.view.View root = inflater.inflate(R.layout.chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown after
    // the root is already in the parent.
    return bind(root);
  }

  public static ChatSettingsBinding bind(android.view.View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The id variable is overwritten just before each lookup, so when a check fails and leaves the
    // block it still holds that lookup's ID; if both divider and toolbar are absent, the block
    // exits at divider and the message names divider.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById skips rootView itself and searches its descendants, so an ID carried
      // only by the root counts as missing.
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The FrameLayout type is enforced only by the cast of findChildViewById's generic result at
      // this assignment; a view with this ID of another class throws ClassCastException here
      // instead of reaching the missing-view path.
      id = R.id.contentContainer;
      android.widget.FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.errorView;
      com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.fridayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView fridayHours = ViewBindings.findChildViewById(rootView, id);
      if (fridayHours == null) {
        break missingId;
      }
      id = R.id.mondayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView mondayHours = ViewBindings.findChildViewById(rootView, id);
      if (mondayHours == null) {
        break missingId;
      }
      id = R.id.separator;
      android.view.View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.enabledSwitch;
      androidx.appcompat.widget.SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }
      id = R.id.noteText;
      android.widget.TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.spacer;
      android.view.View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.saturdayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView saturdayHours = ViewBindings.findChildViewById(rootView, id);
      if (saturdayHours == null) {
        break missingId;
      }
      id = R.id.scrollView;
      android.widget.ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.scrollContent;
      androidx.constraintlayout.widget.ConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      id = R.id.sundayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView sundayHours = ViewBindings.findChildViewById(rootView, id);
      if (sundayHours == null) {
        break missingId;
      }
      id = R.id.thursdayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView thursdayHours = ViewBindings.findChildViewById(rootView, id);
      if (thursdayHours == null) {
        break missingId;
      }
      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tuesdayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView tuesdayHours = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayHours == null) {
        break missingId;
      }
      id = R.id.wednesdayHours;
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView wednesdayHours = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayHours == null) {
        break missingId;
      }
      id = R.id.headerText;
      android.widget.TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all 23 checks pass; the root is cast last, so a root of another type
      // throws ClassCastException only once every child has been found.
      return new ChatSettingsBinding((com.melrerex.ui.base.WindowInsetsFrameLayout) rootView,
          appBarLayout, description, divider, contentContainer, errorView, fridayHours,
          mondayHours, separator, label, enabledSwitch, noteText, spacer, progressBar,
          saturdayHours, scrollView, scrollContent, sundayHours, thursdayHours, toolbar,
          tuesdayHours, wednesdayHours, headerText, titleText);
    }
    // getResourceName turns the integer ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind and of
    // both inflate overloads need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

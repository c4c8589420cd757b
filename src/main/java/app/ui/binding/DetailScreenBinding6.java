/*
 * Wraps the detail_screen_3 layout, rooted at a RelativeLayout, in typed fields for its texts,
 * icons, containers, scroll view and toolbar. Both inflate overloads build the view tree and pass
 * its root to bind, which does all the checking. bind looks up each required child in a fixed
 * order and wraps each included section in its nested binding as soon as that section is found. It
 * then passes everything to the private constructor. The first absent id ends the walk with an
 * exception that names it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Views of R.layout.detail_screen_3. bottomSection, footerSection and headerSection are included
 * layouts, each exposed as its own DetailSectionBinding rather than as a plain View.
 */
public final class DetailScreenBinding6 implements ViewBinding {
  public final DetailSectionBinding bottomSection;

  public final android.widget.ImageView callIcon;

  public final android.widget.RelativeLayout contentLayout;

  public final android.widget.LinearLayout descriptionLayout;

  public final android.widget.TextView descriptionText;

  public final android.view.View divider2;

  public final DetailSectionBinding footerSection;

  public final DetailSectionBinding headerSection;

  public final android.widget.TextView headlineText;

  public final android.widget.TextView iconText;

  public final android.widget.ImageView messageIcon;

  public final android.widget.FrameLayout priceLayout;

  public final android.widget.TextView priceText;

  /**
   * bind requires the view under this id to be an instance of this app-specific scroll view class.
   */
  public final com.melrerex.ui.view.NonFocusingScrollView scrollContainer;

  public final android.widget.TextView subtitleText;

  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  /**
   * getRoot returns the RelativeLayout type, so callers need no cast.
   */
  private final android.widget.RelativeLayout rootView;

  /**
   * The parameters do not follow the field order: headerSection comes after scrollContainer. bind
   * passes its arguments by position, so a new view has to go in at the same position in this list
   * and in that call.
   */
  private DetailScreenBinding6(android.widget.RelativeLayout rootView,
      DetailSectionBinding bottomSection, android.widget.ImageView callIcon,
      android.widget.RelativeLayout contentLayout, android.widget.LinearLayout descriptionLayout,
      android.widget.TextView descriptionText, android.view.View divider2,
      DetailSectionBinding footerSection, android.widget.TextView headlineText,
      android.widget.TextView iconText, android.widget.ImageView messageIcon,
      android.widget.FrameLayout priceLayout, android.widget.TextView priceText,
      com.melrerex.ui.view.NonFocusingScrollView scrollContainer,
      DetailSectionBinding headerSection, android.widget.TextView subtitleText,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.callIcon = callIcon;
    this.contentLayout = contentLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.divider2 = divider2;
    this.footerSection = footerSection;
    this.headlineText = headlineText;
    this.iconText = iconText;
    this.messageIcon = messageIcon;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.scrollContainer = scrollContainer;
    this.headerSection = headerSection;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DetailScreenBinding6 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DetailScreenBinding6 inflate(@androidx.annotation.NonNull
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; parent only gives the inflater a container to build layout
    // params from.
    android.view.View root = inflater.inflate(R.layout.detail_screen_3, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DetailScreenBinding6 bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomSection;
      // The included section's root is kept as a plain View because it goes straight to
      // DetailSectionBinding.bind.
      android.view.View bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, so it exists before any later
      // view in this block is checked. If a later lookup fails, this binding is dropped along with
      // the rest.
      DetailSectionBinding bottomSectionBinding = DetailSectionBinding.bind(bottomSection);

      id = R.id.headlineText;
      // findChildViewById is generic, so this assignment casts the found view to TextView. A view
      // of another type under this id throws ClassCastException instead of the missing-view error.
      android.widget.TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.iconText;
      android.widget.TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      android.widget.LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      android.widget.TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.callIcon;
      android.widget.ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      android.widget.RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      android.widget.ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.priceText;
      android.widget.TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      android.widget.FrameLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.divider2;
      android.view.View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.footerSection;
      android.view.View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // Same as bottomSection: the footer's nested binding is made as soon as its root is found,
      // before scrollContainer and the later ids are checked.
      DetailSectionBinding footerSectionBinding = DetailSectionBinding.bind(footerSection);

      id = R.id.scrollContainer;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. The scroll container can therefore sit at any depth below the root.
      com.melrerex.ui.view.NonFocusingScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.headerSection;
      android.view.View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header's nested binding is the last nested binding built. Only toolbar is still
      // checked after it.
      DetailSectionBinding headerSectionBinding = DetailSectionBinding.bind(headerSection);

      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above. The
      // cast needs the layout root to be a RelativeLayout.
      return new DetailScreenBinding6((android.widget.RelativeLayout) rootView, bottomSectionBinding, callIcon, contentLayout, descriptionLayout, descriptionText, divider2, footerSectionBinding, headlineText, iconText, messageIcon, priceLayout, priceText, scrollContainer, headerSectionBinding, subtitleText, toolbar);
    }
    // id holds the last id assigned before the break. For example, when bottomSection is found but
    // headlineText is not, the message carries headlineText's full resource name and no later view
    // is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

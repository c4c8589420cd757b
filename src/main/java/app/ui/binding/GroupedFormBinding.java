/*
 * Binds the grouped_form ConstraintLayout: a label, icon, title and detail text, two constraint
 * groups, and five sections, each an included layout wrapped in its own IconLabelBinding3. bind
 * checks the direct views and section roots in order, binding each section as soon as its root is
 * found, then calls the constructor, which makes one more required lookup of its own. A view
 * missing from bind's checks is reported by resource name, while the one checked in the
 * constructor is reported with a fixed string.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.melrerex.androidapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupedFormBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Found through the formGroup id; separate from buttonsGroup, which has its own id.
   */
  public final Group group;

  public final TextView label;

  /**
   * Nested binding over an included layout; its own child views are looked up by
   * IconLabelBinding3.bind, not here.
   */
  public final IconLabelBinding3 sectionOne;

  public final IconLabelBinding3 sectionTwo;

  public final IconLabelBinding3 sectionThree;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView detailText;

  public final IconLabelBinding3 sectionFour;

  public final IconLabelBinding3 sectionFive;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group buttonsGroup;

  private GroupedFormBinding(ConstraintLayout root, Group group,
      TextView label, IconLabelBinding3 sectionOne,
      IconLabelBinding3 sectionTwo, IconLabelBinding3 sectionThree,
      ImageView icon, TextView titleText, TextView detailText,
      IconLabelBinding3 sectionFour, IconLabelBinding3 sectionFive) {
    this.root = root;
    this.group = group;
    this.label = label;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.icon = icon;
    this.titleText = titleText;
    this.detailText = detailText;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
      // requireNonNull throws a NullPointerException with this literal message if the lookup finds
      // nothing, so this message does not come from getResourceName like the ones in bind.
      this.buttonsGroup = java.util.Objects.requireNonNull(androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.buttonsGroup),
              "Missing required view with ID: buttonsGroup");
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GroupedFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.formGroup;
      Group group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.formLabel;
      TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      // Section roots are taken as plain View because only the included layout's root is needed
      // here; the typed children come from the nested bind.
      View sectionOne = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // Any exception from the nested bind comes out here, before the later ids such as sectionTwo
      // are checked.
      IconLabelBinding3 binding_sectionOne = IconLabelBinding3.bind(sectionOne);

      id = R.id.sectionTwo;
      View sectionTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      IconLabelBinding3 binding_sectionTwo = IconLabelBinding3.bind(sectionTwo);

      id = R.id.sectionThree;
      View sectionThree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      IconLabelBinding3 binding_sectionThree = IconLabelBinding3.bind(sectionThree);

      id = R.id.formIcon;
      ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.formTitle;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formDetail;
      TextView detailText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sectionFour;
      View sectionFour = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }
      IconLabelBinding3 binding_sectionFour = IconLabelBinding3.bind(sectionFour);

      id = R.id.sectionFive;
      View sectionFive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }
      IconLabelBinding3 binding_sectionFive = IconLabelBinding3.bind(sectionFive);

      return new GroupedFormBinding((ConstraintLayout) rootView, group, label, binding_sectionOne,
          binding_sectionTwo, binding_sectionThree, icon, titleText, detailText,
          binding_sectionFour, binding_sectionFive);
    }
    // Reached only through a break, with id naming the first missing view in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GroupedFormBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  public static GroupedFormBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; attachment is the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grouped_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
